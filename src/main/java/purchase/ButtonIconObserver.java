/*
 * Applies a chosen icon color and ButtonColorStyle to the purchase button form. On each change,
 * the three stroke images are tinted with the color when the style is dark, or have their tint
 * cleared otherwise. All three are then switched to the style's icon resource. Next, the color is
 * compared with the colorAccentThemeDark resource color. That comparison decides whether the left
 * or right accent image shows, and which trio of accent views, light or dark, is raised to
 * selectedElevation. The binding is read again before every view, so a null binding or view skips
 * only that step.
 */
package purchase;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;

import app.ui.binding.FragmentPurchaseButtonFormBinding;

import app.icon.ButtonColorStyle;

import app.util3.CommonUtils;

public final class ButtonIconObserver implements Observer {
   public final PurchaseButtonFormFragment fragment;
   /**
    * Elevation for the accent trio that matches the color state. The other trio gets
    * unselectedElevation.
    */
   public final float selectedElevation;
   public final float unselectedElevation;

   @Override
   public final void onChanged(Object value) {
      PurchaseButtonFormFragment fragment = this.fragment;
      float selectedElevation = this.selectedElevation;
      float unselectedElevation = this.unselectedElevation;
      // value must hold a Number first and a non-null ButtonColorStyle second. Any other type throws
      // ClassCastException, and a null style throws at style.isDark.
      kotlin.Pair colorAndStyle = (kotlin.Pair)value;
      // Resolved from the fragment's context on each change. requireContext throws
      // IllegalStateException when the fragment is detached.
      int darkAccentColor = CommonUtils.getColorCompat(fragment.requireContext(), R.color.colorAccentThemeDark);
      // intValue() accepts any Number subtype stored first.
      int color = ((Number)colorAndStyle.getFirst()).intValue();
      ButtonColorStyle style = (ButtonColorStyle)colorAndStyle.getSecond();
      // Dark styles tint the icons with the chosen color, light ones show them untinted
      if (style.isDark) {
         FragmentPurchaseButtonFormBinding binding = fragment.binding;
         if (binding != null) {
            ImageView image = binding.strokeGreenImage;
            if (image != null) {
               // SRC_IN keeps the icon's shape and alpha but replaces its pixel colors with the
               // chosen color.
               image.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
         }

         binding = fragment.binding;
         if (binding != null) {
            ImageView image = binding.strokePinkImage;
            if (image != null) {
               image.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
         }

         binding = fragment.binding;
         if (binding != null) {
            ImageView image = binding.strokeOrangeImage;
            if (image != null) {
               image.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
         }
      } else {
         FragmentPurchaseButtonFormBinding binding = fragment.binding;
         if (binding != null) {
            ImageView image = binding.strokeGreenImage;
            if (image != null) {
               // clearColorFilter removes any tint left by an earlier dark style, so the icon
               // shows its own colors again.
               image.clearColorFilter();
            }
         }

         binding = fragment.binding;
         if (binding != null) {
            ImageView image = binding.strokePinkImage;
            if (image != null) {
               image.clearColorFilter();
            }
         }

         binding = fragment.binding;
         if (binding != null) {
            ImageView image = binding.strokeOrangeImage;
            if (image != null) {
               image.clearColorFilter();
            }
         }
      }

      // The icon resource is set after the tint choice, for both branches. Light and dark styles
      // alike therefore end with style.iconRes on each stroke image that is present.
      FragmentPurchaseButtonFormBinding binding = fragment.binding;
      if (binding != null) {
         AppCompatImageView image = binding.strokeGreenImage;
         if (image != null) {
            image.setImageResource(style.iconRes);
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         AppCompatImageView image = binding.strokePinkImage;
         if (image != null) {
            image.setImageResource(style.iconRes);
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         AppCompatImageView image = binding.strokeOrangeImage;
         if (image != null) {
            image.setImageResource(style.iconRes);
         }
      }

      binding = fragment.binding;
      View view;
      if (binding != null) {
         view = binding.leftAccentImage;
      } else {
         view = null;
      }

      if (view != null) {
         // Example: with color equal to darkAccentColor, the left accent image goes GONE and the
         // right one below becomes VISIBLE. Any other color gives the reverse.
         view.setVisibility(darkAccentColor != color ? View.VISIBLE : View.GONE);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.rightAccentImage;
      } else {
         view = null;
      }

      if (view != null) {
         // View.VISIBLE and View.GONE are constants small enough for a byte, and the value widens
         // back to int in setVisibility.
         byte visibility;
         if (darkAccentColor == color) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         view.setVisibility(visibility);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.accentQuestLight;
      } else {
         view = null;
      }

      // The three light accent views are raised when the color equals darkAccentColor. The three
      // dark views further down use the opposite test, so the light and dark trios always receive
      // swapped values.
      if (view != null) {
         float elevation;
         if (darkAccentColor == color) {
            elevation = selectedElevation;
         } else {
            elevation = unselectedElevation;
         }

         view.setElevation(elevation);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.accentCloseLight;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         if (darkAccentColor == color) {
            elevation = selectedElevation;
         } else {
            elevation = unselectedElevation;
         }

         view.setElevation(elevation);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.accentBattleModeLight;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         if (darkAccentColor == color) {
            elevation = selectedElevation;
         } else {
            elevation = unselectedElevation;
         }

         view.setElevation(elevation);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.accentQuestDark;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         if (darkAccentColor != color) {
            elevation = selectedElevation;
         } else {
            elevation = unselectedElevation;
         }

         view.setElevation(elevation);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.accentCloseDark;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         if (darkAccentColor != color) {
            elevation = selectedElevation;
         } else {
            elevation = unselectedElevation;
         }

         view.setElevation(elevation);
      }

      binding = fragment.binding;
      if (binding != null) {
         view = binding.accentBattleModeDark;
      } else {
         view = null;
      }

      if (view != null) {
         float elevation;
         // The test is written the other way round from the two dark views above, but the result
         // is the same: selectedElevation when the color differs from darkAccentColor.
         if (darkAccentColor == color) {
            elevation = unselectedElevation;
         } else {
            elevation = selectedElevation;
         }

         view.setElevation(elevation);
      }

   }

   /**
    * The fragment and both elevations are kept as final fields and used on every change.
    */
   public ButtonIconObserver(PurchaseButtonFormFragment fragment, float selectedElevation, float unselectedElevation) {
      super();
      this.fragment = fragment;
      this.selectedElevation = selectedElevation;
      this.unselectedElevation = unselectedElevation;
   }
}
