/*
 * Binds the views of the fragment_purchase_button_form layout, whose root is a NestedScrollView.
 * inflate builds the tree and hands its root to bind, which looks up 28 ids in a fixed order. bind
 * then either returns a holder of typed references or throws, naming the first id it could not
 * find. Field names drop the ImageView suffix that the layout ids carry; for example,
 * accentBattleModeDark is filled from R.id.accentBattleModeDarkImageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one final reference per bound view. Each is set once in the constructor and never
 * reassigned, so a binding stays tied to the tree it was made from.
 */
public final class FragmentPurchaseButtonFormBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as NestedScrollView because bind casts the root to that class
   * before constructing.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ScanImageView accentBattleModeDark;

  @NonNull
  public final ScanImageView accentBattleModeLight;

  @NonNull
  public final ScanImageView accentCloseDark;

  @NonNull
  public final ScanImageView accentCloseLight;

  @NonNull
  public final ScanImageView accentQuestDark;

  @NonNull
  public final ScanImageView accentQuestLight;

  @NonNull
  public final ScanImageView backgroundDark;

  @NonNull
  public final View backgroundDivider;

  @NonNull
  public final ScanImageView backgroundLight;

  @NonNull
  public final ImageView leftAccentImage;

  @NonNull
  public final View leftAccentView;

  @NonNull
  public final ImageView leftBackgroundImage;

  @NonNull
  public final View leftBackgroundView;

  @NonNull
  public final View leftShadowView;

  @NonNull
  public final ImageView leftStrokeImage;

  @NonNull
  public final View middleShadowView;

  @NonNull
  public final ImageView middleStrokeImage;

  @NonNull
  public final ImageView rightAccentImage;

  @NonNull
  public final View rightAccentView;

  @NonNull
  public final ImageView rightBackgroundImage;

  @NonNull
  public final View rightBackgroundView;

  @NonNull
  public final View rightShadowView;

  @NonNull
  public final ImageView rightStrokeImage;

  @NonNull
  public final ScanImageView strokeGreenImage;

  @NonNull
  public final ScanImageView strokeOrangeImage;

  @NonNull
  public final ScanImageView strokePinkImage;

  /**
   * Stores the references as given, with no checks. Many parameters share a type, so a swapped
   * pair would still compile; the parameter order must match the call in bind.
   */
  public FragmentPurchaseButtonFormBinding(@NonNull NestedScrollView rootView,
      @NonNull ScanImageView accentBattleModeDark, @NonNull ScanImageView accentBattleModeLight,
      @NonNull ScanImageView accentCloseDark, @NonNull ScanImageView accentCloseLight,
      @NonNull ScanImageView accentQuestDark, @NonNull ScanImageView accentQuestLight,
      @NonNull ScanImageView backgroundDark, @NonNull View backgroundDivider,
      @NonNull ScanImageView backgroundLight, @NonNull ImageView leftAccentImage,
      @NonNull View leftAccentView, @NonNull ImageView leftBackgroundImage,
      @NonNull View leftBackgroundView, @NonNull View leftShadowView,
      @NonNull ImageView leftStrokeImage, @NonNull View middleShadowView,
      @NonNull ImageView middleStrokeImage, @NonNull ImageView rightAccentImage,
      @NonNull View rightAccentView, @NonNull ImageView rightBackgroundImage,
      @NonNull View rightBackgroundView, @NonNull View rightShadowView,
      @NonNull ImageView rightStrokeImage, @NonNull ScanImageView strokeGreenImage,
      @NonNull ScanImageView strokeOrangeImage, @NonNull ScanImageView strokePinkImage) {
    this.rootView = rootView;
    this.accentBattleModeDark = accentBattleModeDark;
    this.accentBattleModeLight = accentBattleModeLight;
    this.accentCloseDark = accentCloseDark;
    this.accentCloseLight = accentCloseLight;
    this.accentQuestDark = accentQuestDark;
    this.accentQuestLight = accentQuestLight;
    this.backgroundDark = backgroundDark;
    this.backgroundDivider = backgroundDivider;
    this.backgroundLight = backgroundLight;
    this.leftAccentImage = leftAccentImage;
    this.leftAccentView = leftAccentView;
    this.leftBackgroundImage = leftBackgroundImage;
    this.leftBackgroundView = leftBackgroundView;
    this.leftShadowView = leftShadowView;
    this.leftStrokeImage = leftStrokeImage;
    this.middleShadowView = middleShadowView;
    this.middleStrokeImage = middleStrokeImage;
    this.rightAccentImage = rightAccentImage;
    this.rightAccentView = rightAccentView;
    this.rightBackgroundImage = rightBackgroundImage;
    this.rightBackgroundView = rightBackgroundView;
    this.rightShadowView = rightShadowView;
    this.rightStrokeImage = rightStrokeImage;
    this.strokeGreenImage = strokeGreenImage;
    this.strokeOrangeImage = strokeOrangeImage;
    this.strokePinkImage = strokePinkImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseButtonFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseButtonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is added to parent afterwards,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchase_button_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseButtonFormBinding bind(@NonNull View rootView) {
    // id is assigned only on the paths that break out of the labeled block. The code after the
    // block therefore runs only when a view was missing.
    int id;
    // Lookups run in order and the first null one stops the search. For example, if both
    // backgroundDivider and strokePinkImageView are absent, only backgroundDivider is reported,
    // because it is checked eighth and the other last.
    missingId: {
      // Casting the found view to ScanImageView throws ClassCastException if the layout gives this
      // id another view class. That failure is separate from the missing-view path.
      ScanImageView accentBattleModeDark = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.accentBattleModeDarkImageView);
      if (accentBattleModeDark == null) {
        id = R.id.accentBattleModeDarkImageView;
        break missingId;
      }

      ScanImageView accentBattleModeLight = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.accentBattleModeLightImageView);
      if (accentBattleModeLight == null) {
        id = R.id.accentBattleModeLightImageView;
        break missingId;
      }

      ScanImageView accentCloseDark = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.accentCloseDarkImageView);
      if (accentCloseDark == null) {
        id = R.id.accentCloseDarkImageView;
        break missingId;
      }

      ScanImageView accentCloseLight = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.accentCloseLightImageView);
      if (accentCloseLight == null) {
        id = R.id.accentCloseLightImageView;
        break missingId;
      }

      ScanImageView accentQuestDark = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.accentQuestDarkImageView);
      if (accentQuestDark == null) {
        id = R.id.accentQuestDarkImageView;
        break missingId;
      }

      ScanImageView accentQuestLight = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.accentQuestLightImageView);
      if (accentQuestLight == null) {
        id = R.id.accentQuestLightImageView;
        break missingId;
      }

      ScanImageView backgroundDark = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.backgroundDarkImageView);
      if (backgroundDark == null) {
        id = R.id.backgroundDarkImageView;
        break missingId;
      }

      // backgroundDivider is kept as a plain View, so no cast is made and any view class with this
      // id satisfies the lookup.
      View backgroundDivider = ViewBindings.findChildViewById(rootView, R.id.backgroundDivider);
      if (backgroundDivider == null) {
        id = R.id.backgroundDivider;
        break missingId;
      }

      ScanImageView backgroundLight = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.backgroundLightImageView);
      if (backgroundLight == null) {
        id = R.id.backgroundLightImageView;
        break missingId;
      }

      // bottomSpace and constraintLayout must both exist for bind to succeed, yet the constructor
      // takes neither. Deleting either from the layout makes bind throw even though no field
      // refers to them.
      Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
      if (bottomSpace == null) {
        id = R.id.bottomSpace;
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        id = R.id.constraintLayout;
        break missingId;
      }

      // leftAccentImage and the other left, middle and right images are plain ImageView, unlike
      // the ScanImageView fields, so the layout only needs a standard image view under these ids.
      ImageView leftAccentImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftAccentImageView);
      if (leftAccentImage == null) {
        id = R.id.leftAccentImageView;
        break missingId;
      }

      // Accent, background and shadow views on each side are stored as View with no cast, so only
      // their presence is checked.
      View leftAccentView = ViewBindings.findChildViewById(rootView, R.id.leftAccentView);
      if (leftAccentView == null) {
        id = R.id.leftAccentView;
        break missingId;
      }

      ImageView leftBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftBackgroundImageView);
      if (leftBackgroundImage == null) {
        id = R.id.leftBackgroundImageView;
        break missingId;
      }

      View leftBackgroundView = ViewBindings.findChildViewById(rootView, R.id.leftBackgroundView);
      if (leftBackgroundView == null) {
        id = R.id.leftBackgroundView;
        break missingId;
      }

      View leftShadowView = ViewBindings.findChildViewById(rootView, R.id.leftShadowView);
      if (leftShadowView == null) {
        id = R.id.leftShadowView;
        break missingId;
      }

      ImageView leftStrokeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftStrokeImageView);
      if (leftStrokeImage == null) {
        id = R.id.leftStrokeImageView;
        break missingId;
      }

      View middleShadowView = ViewBindings.findChildViewById(rootView, R.id.middleShadowView);
      if (middleShadowView == null) {
        id = R.id.middleShadowView;
        break missingId;
      }

      ImageView middleStrokeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.middleStrokeImageView);
      if (middleStrokeImage == null) {
        id = R.id.middleStrokeImageView;
        break missingId;
      }

      ImageView rightAccentImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightAccentImageView);
      if (rightAccentImage == null) {
        id = R.id.rightAccentImageView;
        break missingId;
      }

      View rightAccentView = ViewBindings.findChildViewById(rootView, R.id.rightAccentView);
      if (rightAccentView == null) {
        id = R.id.rightAccentView;
        break missingId;
      }

      ImageView rightBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightBackgroundImageView);
      if (rightBackgroundImage == null) {
        id = R.id.rightBackgroundImageView;
        break missingId;
      }

      View rightBackgroundView = ViewBindings.findChildViewById(rootView, R.id.rightBackgroundView);
      if (rightBackgroundView == null) {
        id = R.id.rightBackgroundView;
        break missingId;
      }

      View rightShadowView = ViewBindings.findChildViewById(rootView, R.id.rightShadowView);
      if (rightShadowView == null) {
        id = R.id.rightShadowView;
        break missingId;
      }

      ImageView rightStrokeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightStrokeImageView);
      if (rightStrokeImage == null) {
        id = R.id.rightStrokeImageView;
        break missingId;
      }

      // The three stroke views are looked up last. A missing strokeGreenImageView is reported only
      // when every earlier lookup succeeded.
      ScanImageView strokeGreenImage = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.strokeGreenImageView);
      if (strokeGreenImage == null) {
        id = R.id.strokeGreenImageView;
        break missingId;
      }

      ScanImageView strokeOrangeImage = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.strokeOrangeImageView);
      if (strokeOrangeImage == null) {
        id = R.id.strokeOrangeImageView;
        break missingId;
      }

      ScanImageView strokePinkImage = (ScanImageView) ViewBindings.findChildViewById(rootView, R.id.strokePinkImageView);
      if (strokePinkImage == null) {
        id = R.id.strokePinkImageView;
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is cast to NestedScrollView
      // here, after all children were checked.
      return new FragmentPurchaseButtonFormBinding((NestedScrollView) rootView,
          accentBattleModeDark, accentBattleModeLight, accentCloseDark, accentCloseLight,
          accentQuestDark, accentQuestLight, backgroundDark, backgroundDivider, backgroundLight,
          leftAccentImage, leftAccentView, leftBackgroundImage, leftBackgroundView, leftShadowView,
          leftStrokeImage, middleShadowView, middleStrokeImage, rightAccentImage, rightAccentView,
          rightBackgroundImage, rightBackgroundView, rightShadowView, rightStrokeImage,
          strokeGreenImage, strokeOrangeImage, strokePinkImage);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. This
    // gives a message such as Missing required view with ID: <package>:id/backgroundDivider,
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
