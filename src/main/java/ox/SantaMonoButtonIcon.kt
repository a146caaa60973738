package ox

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: santa mono for any variant but 1, spider blue for 1.
 */
class SantaMonoButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_santa_mono else R.drawable.ic_button_main_spider_blue,
    normalAccessibilityId = if (variant != 1) "button_santa_mono" else "button_spider_blue",
    pressedAccessibilityId = if (variant != 1) "button_santa" else "button_spider",
    shouldUseColorFilter = variant != 1,
    startPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_spider_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_spider_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_spider_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_spider_padding
)
