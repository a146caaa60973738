package rabbit

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: rabbit mono for any variant but 1, steel for 1.
 */
class RabbitMonoButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_rabbit_mono else R.drawable.ic_button_main_steel,
    normalAccessibilityId = if (variant != 1) "button_rabbit_mono" else "button_steel",
    pressedAccessibilityId = if (variant != 1) "button_rabbit" else "button_steel",
    shouldUseColorFilter = variant != 1,
    startPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_steel_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_steel_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_steel_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_steel_padding
)
