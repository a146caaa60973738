package rabbit

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: rabbit egg for any variant but 1, spider green for 1.
 */
class RabbitEggButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_rabbit_egg else R.drawable.ic_button_main_spider_green,
    normalAccessibilityId = if (variant != 1) "button_rabbit_egg" else "button_spider_green",
    pressedAccessibilityId = if (variant != 1) "button_rabbit" else "button_spider",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_spider_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_spider_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_spider_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_rabbit_padding else R.dimen.button_spider_padding
)
