package ox

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: ox for any variant but 1, poison night for 1.
 */
class OxButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_ox else R.drawable.ic_button_main_poison_night,
    normalAccessibilityId = if (variant != 1) "button_ox" else "button_poison_night",
    pressedAccessibilityId = if (variant != 1) "button_ox" else "button_poison",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding
)
