/*
 * Applies a chosen stroke color to the purchase button form and marks which of three shadow colors
 * it matches. Each change sets the stroke color on eight ScanImageView views and redraws them. It
 * then compares the color with the light, orange and dark shadow resource colors. A match decides
 * which of the left, middle and right stroke images is visible, and which of the green, orange and
 * pink stroke images is raised to selectedElevation. The binding is read again before each step,
 * so a null binding or view skips just that step.
 */
package purchase;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;

import app.ui.binding.FragmentPurchaseButtonFormBinding;

import app.util3.CommonUtils;

public final class ButtonStrokeObserver implements Observer {
   public final PurchaseButtonFormFragment fragment;
   /**
    * Elevation for the stroke image whose shadow color matches. Every other stroke image gets
    * unselectedElevation.
    */
   public final float selectedElevation;
   public final float unselectedElevation;

   @Override
   public final void onChanged(Object value) {
      PurchaseButtonFormFragment fragment = this.fragment;
      float selectedElevation = this.selectedElevation;
      float unselectedElevation = this.unselectedElevation;
      Integer color = (Integer)value;
      // All three shadow colors are resolved on each change from the fragment's context, which
      // requires the fragment to be attached.
      int lightShadowColor = CommonUtils.getColorCompat(fragment.requireContext(), R.color.buttonBackgroundShadowLight);
      int darkShadowColor = CommonUtils.getColorCompat(fragment.requireContext(), R.color.buttonBackgroundShadowDark);
      int orangeShadowColor = CommonUtils.getColorCompat(fragment.requireContext(), R.color.buttonBackgroundShadowOrange);
      FragmentPurchaseButtonFormBinding binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentQuestLight;
         if (image != null) {
            image.setStrokeColor(color);
            // invalidate requests a redraw so the new stroke shows on the next draw pass.
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentCloseLight;
         if (image != null) {
            image.setStrokeColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentBattleModeLight;
         if (image != null) {
            image.setStrokeColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentQuestDark;
         if (image != null) {
            image.setStrokeColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentCloseDark;
         if (image != null) {
            image.setStrokeColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentBattleModeDark;
         if (image != null) {
            image.setStrokeColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.backgroundLight;
         if (image != null) {
            image.setStrokeColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.backgroundDark;
         if (image != null) {
            image.setStrokeColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      View view;
      if (binding != null) {
         view = binding.leftStrokeImage;
      } else {
         view = null;
      }

      // Only the stroke image matching the chosen shadow color is shown
      if (view != null) {
         boolean matches;
         // Checking null first matters, because comparing the int with a null Integer would unbox
         // it and throw NullPointerException.
         if (color != null && lightShadowColor == color) {
            matches = true;
         } else {
            matches = false;
         }

         byte visibility;
         if (matches) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         view.setVisibility(visibility);
      }

      // Example: if color equals orangeShadowColor, only middleStrokeImage is VISIBLE and
      // strokeOrangeImage alone is raised. A color matching none of the three hides all three
      // stroke images and leaves every stroke image at unselectedElevation.
      binding = fragment.binding;
      if (binding != null) {
         view = binding.middleStrokeImage;
      } else {
         view = null;
      }

      if (view != null) {
         boolean matches;
         if (color != null && orangeShadowColor == color) {
            matches = true;
         } else {
            matches = false;
         }

         byte visibility;
         if (matches) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         view.setVisibility(visibility);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.rightStrokeImage;
      } else {
         view = null;
      }

      if (view != null) {
         boolean matches;
         // Each test runs on its own. If two shadow resources resolve to the same int, both
         // matching images show and both are raised.
         if (color != null && darkShadowColor == color) {
            matches = true;
         } else {
            matches = false;
         }

         view.setVisibility(matches ? View.VISIBLE : View.GONE);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.strokeGreenImage;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         // Green pairs with the light shadow, pink with the dark one and orange with the orange
         // one, mirroring the left, right and middle visibility tests above.
         if (color != null && lightShadowColor == color) {
            elevation = selectedElevation;
         } else {
            elevation = unselectedElevation;
         }

         view.setElevation(elevation);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.strokePinkImage;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         if (color != null && darkShadowColor == color) {
            elevation = selectedElevation;
         } else {
            elevation = unselectedElevation;
         }

         view.setElevation(elevation);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.strokeOrangeImage;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         if (color != null && orangeShadowColor == color) {
            elevation = selectedElevation;
         } else {
            elevation = unselectedElevation;
         }

         view.setElevation(elevation);
      }

   }

   /**
    * The fragment and both elevations are stored once here and read on every change.
    */
   public ButtonStrokeObserver(PurchaseButtonFormFragment fragment, float selectedElevation, float unselectedElevation) {
      super();
      this.fragment = fragment;
      this.selectedElevation = selectedElevation;
      this.unselectedElevation = unselectedElevation;
   }
}
