package rabbit

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: rabbit eggs for any variant but 1, spider red for 1.
 */
class RabbitEggsButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_rabbit_eggs else R.drawable.ic_button_main_spider_red,
    normalAccessibilityId = if (variant != 1) "button_rabbit_eggs" else "button_spider_red",
    pressedAccessibilityId = if (variant != 1) "button_rabbit" else "button_spider",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_spider_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_spider_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_spider_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_spider_padding
)
