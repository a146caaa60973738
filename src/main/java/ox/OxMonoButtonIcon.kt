package ox

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: ox mono for any variant but 1, poison rocket for 1.
 */
class OxMonoButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_ox_mono else R.drawable.ic_button_main_poison_rocket,
    normalAccessibilityId = if (variant != 1) "button_ox_mono" else "button_poison_rocket",
    pressedAccessibilityId = if (variant != 1) "button_ox" else "button_poison",
    shouldUseColorFilter = variant != 1,
    startPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_poison_padding
)
