/*
 * Keeps the purchase button form in step with a chosen background color. Each change paints the
 * same color behind nine ScanImageView images. It then compares the color with the
 * buttonBackgroundDark resource color to decide which side's background image shows and which
 * background view is raised. The fragment and both elevation values are fixed at construction and
 * shared by every call. Each view is reached through the fragment's binding, which is read again
 * before every step, so a missing binding or view skips only that step.
 */
package purchase;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;

import app.ui.binding.FragmentPurchaseButtonFormBinding;

import app.util3.CommonUtils;

public final class ButtonElevationObserver implements Observer {
   public final PurchaseButtonFormFragment fragment;
   /**
    * Elevation for whichever background view matches the current color state. The other background
    * view gets unselectedElevation, so the two always receive swapped values.
    */
   public final float selectedElevation;
   public final float unselectedElevation;

   @Override
   public final void onChanged(Object value) {
      PurchaseButtonFormFragment fragment = this.fragment;
      float selectedElevation = this.selectedElevation;
      float unselectedElevation = this.unselectedElevation;
      Integer color = (Integer)value;
      // Resolved from the fragment's current context on every change. requireContext throws
      // IllegalStateException if the fragment is not attached.
      int darkColor = CommonUtils.getColorCompat(fragment.requireContext(), R.color.buttonBackgroundDark);
      FragmentPurchaseButtonFormBinding binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.strokeGreenImage;
         if (image != null) {
            image.setBackgroundColor(color);
            // invalidate requests a redraw so the new background appears on the next draw pass.
            image.invalidate();
         }
      }

      // The binding is fetched again before each view, so every block does its own null check
      // instead of relying on the earlier result.
      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.strokePinkImage;
         if (image != null) {
            image.setBackgroundColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.strokeOrangeImage;
         if (image != null) {
            image.setBackgroundColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentQuestLight;
         if (image != null) {
            image.setBackgroundColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentCloseLight;
         if (image != null) {
            image.setBackgroundColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentBattleModeLight;
         if (image != null) {
            image.setBackgroundColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentQuestDark;
         if (image != null) {
            image.setBackgroundColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentCloseDark;
         if (image != null) {
            image.setBackgroundColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         ScanImageView image = binding.accentBattleModeDark;
         if (image != null) {
            image.setBackgroundColor(color);
            image.invalidate();
         }
      }

      binding = fragment.binding;
      View view;
      if (binding != null) {
         view = binding.leftBackgroundImage;
      } else {
         view = null;
      }

      // The left background is hidden for the dark color, the right one only shown for it
      if (view != null) {
         // The null check must come before the comparison, because comparing the int with a null
         // Integer would unbox it and throw NullPointerException.
         view.setVisibility(color != null && darkColor == color ? View.GONE : View.VISIBLE);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.rightBackgroundImage;
      } else {
         view = null;
      }

      if (view != null) {
         view.setVisibility(color != null && darkColor == color ? View.VISIBLE : View.GONE);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.backgroundLight;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         // Example: if color equals darkColor, backgroundLight gets selectedElevation and
         // backgroundDark below gets unselectedElevation. Any other color, or null, swaps the two
         // values.
         if (color != null && darkColor == color) {
            elevation = selectedElevation;
         } else {
            elevation = unselectedElevation;
         }

         view.setElevation(elevation);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.backgroundDark;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         if (color != null && darkColor == color) {
            elevation = unselectedElevation;
         } else {
            elevation = selectedElevation;
         }

         view.setElevation(elevation);
      }

   }

   /**
    * All three values are stored as final fields and read on each change. No view is touched until
    * onChanged runs.
    */
   public ButtonElevationObserver(PurchaseButtonFormFragment fragment, float selectedElevation, float unselectedElevation) {
      super();
      this.fragment = fragment;
      this.selectedElevation = selectedElevation;
      this.unselectedElevation = unselectedElevation;
   }
}
