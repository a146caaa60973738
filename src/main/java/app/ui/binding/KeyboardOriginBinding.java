/*
 * Wraps the keyboard_origin layout in an object that holds a typed, final reference to each of its
 * 48 required child views plus the ConstraintLayout root. Callers either use inflate, which
 * inflates the layout and then delegates to bind, or call bind on a view tree they already have.
 * bind looks up every child by resource id, casts it to its declared type and passes all of them
 * to the constructor. The first id it cannot find makes it throw rather than return a partly
 * filled object. Nothing is reassigned after construction, so a binding stays tied to the one view
 * tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class KeyboardOriginBinding implements ViewBinding {
  /**
   * Holds the inflated root itself. bind casts the view it is given to ConstraintLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id a. Each single-letter field, buttonA through buttonZ, is bound from the id of
   * the same lower-case letter.
   */
  @NonNull
  public final MaterialButton buttonA;

  @NonNull
  public final MaterialButton buttonB;

  /**
   * Bound from id bracket_end, as buttonBracketStart below is bound from bracket_start. The field
   * names drop the underscore but keep the ids' word order.
   */
  @NonNull
  public final MaterialButton buttonBracketEnd;

  @NonNull
  public final MaterialButton buttonBracketStart;

  @NonNull
  public final MaterialButton buttonC;

  /**
   * This is the only AppCompatImageView in the binding and is bound from id closeImageView. The
   * cast in bind expects an image view at that id, not a MaterialButton like the keys.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final MaterialButton buttonD;

  @NonNull
  public final MaterialButton buttonE;

  @NonNull
  public final MaterialButton buttonF;

  @NonNull
  public final MaterialButton buttonG;

  @NonNull
  public final MaterialButton buttonH;

  @NonNull
  public final MaterialButton buttonI;

  @NonNull
  public final MaterialButton buttonJ;

  @NonNull
  public final MaterialButton buttonK;

  @NonNull
  public final MaterialButton buttonL;

  @NonNull
  public final MaterialButton buttonM;

  @NonNull
  public final MaterialButton buttonN;

  /**
   * buttonNumber0 through buttonNumber15 are sixteen buttons bound from ids number_0 through
   * number_15. They are declared in the ids' text order, which places number_10 to number_15
   * between number_1 and number_2.
   */
  @NonNull
  public final MaterialButton buttonNumber0;

  @NonNull
  public final MaterialButton buttonNumber1;

  @NonNull
  public final MaterialButton buttonNumber10;

  @NonNull
  public final MaterialButton buttonNumber11;

  @NonNull
  public final MaterialButton buttonNumber12;

  @NonNull
  public final MaterialButton buttonNumber13;

  @NonNull
  public final MaterialButton buttonNumber14;

  @NonNull
  public final MaterialButton buttonNumber15;

  @NonNull
  public final MaterialButton buttonNumber2;

  @NonNull
  public final MaterialButton buttonNumber3;

  @NonNull
  public final MaterialButton buttonNumber4;

  @NonNull
  public final MaterialButton buttonNumber5;

  @NonNull
  public final MaterialButton buttonNumber6;

  @NonNull
  public final MaterialButton buttonNumber7;

  @NonNull
  public final MaterialButton buttonNumber8;

  @NonNull
  public final MaterialButton buttonNumber9;

  /**
   * Typed as a plain View because bind does no cast for it, so a view of any class at id
   * numberBackground is accepted.
   */
  @NonNull
  public final View numberBackground;

  @NonNull
  public final MaterialButton buttonO;

  @NonNull
  public final MaterialButton buttonP;

  /**
   * Bound from id percent.
   */
  @NonNull
  public final MaterialButton buttonPercent;

  @NonNull
  public final MaterialButton buttonQ;

  @NonNull
  public final MaterialButton buttonR;

  @NonNull
  public final MaterialButton buttonS;

  /**
   * Bound from id space. It is a MaterialButton, not an android.widget.Space.
   */
  @NonNull
  public final MaterialButton buttonSpace;

  @NonNull
  public final MaterialButton buttonT;

  @NonNull
  public final MaterialButton buttonU;

  @NonNull
  public final MaterialButton buttonV;

  @NonNull
  public final MaterialButton buttonW;

  @NonNull
  public final MaterialButton buttonX;

  @NonNull
  public final MaterialButton buttonY;

  @NonNull
  public final MaterialButton buttonZ;

  /**
   * Stores each argument in the field of the same name without any checks. The parameters follow
   * the order bind uses, so a new view needs its parameter, its assignment and its argument in
   * bind's constructor call inserted at matching positions. Most parameters share the type
   * MaterialButton, so a misplaced argument still compiles and silently swaps two keys.
   */
  public KeyboardOriginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonA,
      @NonNull MaterialButton buttonB, @NonNull MaterialButton buttonBracketEnd,
      @NonNull MaterialButton buttonBracketStart, @NonNull MaterialButton buttonC,
      @NonNull AppCompatImageView closeImage, @NonNull MaterialButton buttonD,
      @NonNull MaterialButton buttonE, @NonNull MaterialButton buttonF,
      @NonNull MaterialButton buttonG, @NonNull MaterialButton buttonH,
      @NonNull MaterialButton buttonI, @NonNull MaterialButton buttonJ, @NonNull MaterialButton buttonK,
      @NonNull MaterialButton buttonL, @NonNull MaterialButton buttonM, @NonNull MaterialButton buttonN,
      @NonNull MaterialButton buttonNumber0, @NonNull MaterialButton buttonNumber1,
      @NonNull MaterialButton buttonNumber10, @NonNull MaterialButton buttonNumber11,
      @NonNull MaterialButton buttonNumber12, @NonNull MaterialButton buttonNumber13,
      @NonNull MaterialButton buttonNumber14, @NonNull MaterialButton buttonNumber15,
      @NonNull MaterialButton buttonNumber2, @NonNull MaterialButton buttonNumber3,
      @NonNull MaterialButton buttonNumber4, @NonNull MaterialButton buttonNumber5,
      @NonNull MaterialButton buttonNumber6, @NonNull MaterialButton buttonNumber7,
      @NonNull MaterialButton buttonNumber8, @NonNull MaterialButton buttonNumber9,
      @NonNull View numberBackground, @NonNull MaterialButton buttonO, @NonNull MaterialButton buttonP,
      @NonNull MaterialButton buttonPercent, @NonNull MaterialButton buttonQ,
      @NonNull MaterialButton buttonR, @NonNull MaterialButton buttonS,
      @NonNull MaterialButton buttonSpace, @NonNull MaterialButton buttonT,
      @NonNull MaterialButton buttonU, @NonNull MaterialButton buttonV,
      @NonNull MaterialButton buttonW, @NonNull MaterialButton buttonX,
      @NonNull MaterialButton buttonY, @NonNull MaterialButton buttonZ) {
    this.rootView = rootView;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.buttonBracketEnd = buttonBracketEnd;
    this.buttonBracketStart = buttonBracketStart;
    this.buttonC = buttonC;
    this.closeImage = closeImage;
    this.buttonD = buttonD;
    this.buttonE = buttonE;
    this.buttonF = buttonF;
    this.buttonG = buttonG;
    this.buttonH = buttonH;
    this.buttonI = buttonI;
    this.buttonJ = buttonJ;
    this.buttonK = buttonK;
    this.buttonL = buttonL;
    this.buttonM = buttonM;
    this.buttonN = buttonN;
    this.buttonNumber0 = buttonNumber0;
    this.buttonNumber1 = buttonNumber1;
    this.buttonNumber10 = buttonNumber10;
    this.buttonNumber11 = buttonNumber11;
    this.buttonNumber12 = buttonNumber12;
    this.buttonNumber13 = buttonNumber13;
    this.buttonNumber14 = buttonNumber14;
    this.buttonNumber15 = buttonNumber15;
    this.buttonNumber2 = buttonNumber2;
    this.buttonNumber3 = buttonNumber3;
    this.buttonNumber4 = buttonNumber4;
    this.buttonNumber5 = buttonNumber5;
    this.buttonNumber6 = buttonNumber6;
    this.buttonNumber7 = buttonNumber7;
    this.buttonNumber8 = buttonNumber8;
    this.buttonNumber9 = buttonNumber9;
    this.numberBackground = numberBackground;
    this.buttonO = buttonO;
    this.buttonP = buttonP;
    this.buttonPercent = buttonPercent;
    this.buttonQ = buttonQ;
    this.buttonR = buttonR;
    this.buttonS = buttonS;
    this.buttonSpace = buttonSpace;
    this.buttonT = buttonT;
    this.buttonU = buttonU;
    this.buttonV = buttonV;
    this.buttonW = buttonW;
    this.buttonX = buttonX;
    this.buttonY = buttonY;
    this.buttonZ = buttonZ;
  }

  /**
   * Returns the ConstraintLayout stored at construction. This is the view a caller adds to a
   * hierarchy or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's own layout_ attributes are therefore
   * not turned into layout params, and the caller must add the root to a container itself.
   */
  @NonNull
  public static KeyboardOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to LayoutInflater so the call returns the inflated root rather than
   * parent, then adds the root to parent by hand when asked. A non-null parent still supplies
   * layout params for the root.
   */
  @NonNull
  public static KeyboardOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_origin, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before any
    // binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks every required id before building anything. The labelled block missingId is left with
   * break at the first null lookup, which skips the return, and the code after the block turns the
   * id in the shared variable into an error message. Lookups run in the ids' text order (a, b,
   * bracket_end, bracket_start, c, closeImageView, d and so on), so the first missing id in that
   * order is the one reported.
   */
  @NonNull
  public static KeyboardOriginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after a
    // break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.a;
      // findChildViewById returns null when no view with this id is found under rootView, and the
      // cast to MaterialButton passes that null through. A view of another class makes the cast
      // throw ClassCastException instead of reaching the null check.
      MaterialButton buttonA = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      id = R.id.b;
      MaterialButton buttonB = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonB == null) {
        break missingId;
      }

      id = R.id.bracket_end;
      MaterialButton buttonBracketEnd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBracketEnd == null) {
        break missingId;
      }

      id = R.id.bracket_start;
      MaterialButton buttonBracketStart = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBracketStart == null) {
        break missingId;
      }

      id = R.id.c;
      MaterialButton buttonC = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      // The id name closeImageView sorts between c and d, which is why the image view is looked up
      // in the middle of the letter keys.
      id = R.id.closeImageView;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.d;
      MaterialButton buttonD = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonD == null) {
        break missingId;
      }

      id = R.id.e;
      MaterialButton buttonE = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonE == null) {
        break missingId;
      }

      id = R.id.f;
      MaterialButton buttonF = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonF == null) {
        break missingId;
      }

      id = R.id.g;
      MaterialButton buttonG = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonG == null) {
        break missingId;
      }

      id = R.id.h;
      MaterialButton buttonH = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonH == null) {
        break missingId;
      }

      id = R.id.i;
      MaterialButton buttonI = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonI == null) {
        break missingId;
      }

      id = R.id.j;
      MaterialButton buttonJ = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonJ == null) {
        break missingId;
      }

      id = R.id.k;
      MaterialButton buttonK = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonK == null) {
        break missingId;
      }

      id = R.id.l;
      MaterialButton buttonL = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonL == null) {
        break missingId;
      }

      id = R.id.m;
      MaterialButton buttonM = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonM == null) {
        break missingId;
      }

      id = R.id.n;
      MaterialButton buttonN = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonN == null) {
        break missingId;
      }

      id = R.id.number_0;
      MaterialButton buttonNumber0 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber0 == null) {
        break missingId;
      }

      id = R.id.number_1;
      MaterialButton buttonNumber1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber1 == null) {
        break missingId;
      }

      // number_10 is looked up right after number_1 because lookups follow text order. If
      // number_10 and number_2 were both absent, the error would name number_10.
      id = R.id.number_10;
      MaterialButton buttonNumber10 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber10 == null) {
        break missingId;
      }

      id = R.id.number_11;
      MaterialButton buttonNumber11 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber11 == null) {
        break missingId;
      }

      id = R.id.number_12;
      MaterialButton buttonNumber12 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber12 == null) {
        break missingId;
      }

      id = R.id.number_13;
      MaterialButton buttonNumber13 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber13 == null) {
        break missingId;
      }

      id = R.id.number_14;
      MaterialButton buttonNumber14 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber14 == null) {
        break missingId;
      }

      id = R.id.number_15;
      MaterialButton buttonNumber15 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber15 == null) {
        break missingId;
      }

      id = R.id.number_2;
      MaterialButton buttonNumber2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      MaterialButton buttonNumber3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber3 == null) {
        break missingId;
      }

      id = R.id.number_4;
      MaterialButton buttonNumber4 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      MaterialButton buttonNumber5 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber5 == null) {
        break missingId;
      }

      id = R.id.number_6;
      MaterialButton buttonNumber6 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber6 == null) {
        break missingId;
      }

      id = R.id.number_7;
      MaterialButton buttonNumber7 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber7 == null) {
        break missingId;
      }

      id = R.id.number_8;
      MaterialButton buttonNumber8 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber8 == null) {
        break missingId;
      }

      id = R.id.number_9;
      MaterialButton buttonNumber9 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber9 == null) {
        break missingId;
      }

      id = R.id.numberBackground;
      // No cast here, matching the View type of the field.
      View numberBackground = ViewBindings.findChildViewById(rootView, id);
      if (numberBackground == null) {
        break missingId;
      }

      id = R.id.o;
      MaterialButton buttonO = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonO == null) {
        break missingId;
      }

      id = R.id.p;
      MaterialButton buttonP = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonP == null) {
        break missingId;
      }

      id = R.id.percent;
      MaterialButton buttonPercent = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPercent == null) {
        break missingId;
      }

      id = R.id.q;
      MaterialButton buttonQ = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonQ == null) {
        break missingId;
      }

      id = R.id.r;
      MaterialButton buttonR = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonR == null) {
        break missingId;
      }

      id = R.id.s;
      MaterialButton buttonS = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonS == null) {
        break missingId;
      }

      // space sorts after s and before t, so it is checked in that position and not at the end.
      id = R.id.space;
      MaterialButton buttonSpace = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.t;
      MaterialButton buttonT = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonT == null) {
        break missingId;
      }

      id = R.id.u;
      MaterialButton buttonU = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonU == null) {
        break missingId;
      }

      id = R.id.v;
      MaterialButton buttonV = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonV == null) {
        break missingId;
      }

      id = R.id.w;
      MaterialButton buttonW = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonW == null) {
        break missingId;
      }

      id = R.id.x;
      MaterialButton buttonX = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonX == null) {
        break missingId;
      }

      id = R.id.y;
      MaterialButton buttonY = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonY == null) {
        break missingId;
      }

      id = R.id.z;
      MaterialButton buttonZ = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonZ == null) {
        break missingId;
      }

      // Reached only when all 48 lookups have succeeded. The cast of rootView to ConstraintLayout
      // happens here, after the children, so a wrong root type shows up only once every child has
      // been found.
      return new KeyboardOriginBinding((ConstraintLayout) rootView, buttonA, buttonB,
          buttonBracketEnd, buttonBracketStart, buttonC, closeImage, buttonD, buttonE, buttonF,
          buttonG, buttonH, buttonI, buttonJ, buttonK, buttonL, buttonM, buttonN, buttonNumber0,
          buttonNumber1, buttonNumber10, buttonNumber11, buttonNumber12, buttonNumber13,
          buttonNumber14, buttonNumber15, buttonNumber2, buttonNumber3, buttonNumber4, buttonNumber5,
          buttonNumber6, buttonNumber7, buttonNumber8, buttonNumber9, numberBackground, buttonO,
          buttonP, buttonPercent, buttonQ, buttonR, buttonS, buttonSpace, buttonT, buttonU, buttonV,
          buttonW, buttonX, buttonY, buttonZ);
    }
    // getResourceName maps the numeric id to its full package:type/entry name. A missing y, for
    // example, gives a message ending in id/y rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing null was dereferenced, so code that wants
    // to catch a missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
