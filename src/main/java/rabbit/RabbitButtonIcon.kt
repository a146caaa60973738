package rabbit

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: rabbit for any variant but 1, steel light for 1.
 */
class RabbitButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_rabbit else R.drawable.ic_button_main_steel_light,
    normalAccessibilityId = if (variant != 1) "button_rabbit" else "button_steel_light",
    pressedAccessibilityId = if (variant != 1) "button_rabbit" else "button_steel",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_steel_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_steel_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_steel_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_steel_padding
)
