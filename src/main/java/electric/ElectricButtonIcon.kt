package electric

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: electric for any variant but 1, poison for 1.
 */
class ElectricButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_electric else R.drawable.ic_button_main_poison,
    normalAccessibilityId = if (variant != 1) "button_electric" else "button_poison",
    pressedAccessibilityId = if (variant != 1) "button_electric" else "button_poison",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_electric_padding else R.dimen.button_poison_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_electric_padding else R.dimen.button_poison_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_electric_padding else R.dimen.button_poison_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_electric_padding else R.dimen.button_poison_padding
)
