package ox

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: ox angry for any variant but 1, poison mono for 1.
 */
class OxAngryButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_ox_angry else R.drawable.ic_button_main_poison_mono,
    normalAccessibilityId = if (variant != 1) "button_ox_angry" else "button_poison_mono",
    pressedAccessibilityId = if (variant != 1) "button_ox" else "button_poison",
    shouldUseColorFilter = variant == 1,
    startPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding
)
