package ox

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: santa for any variant but 1, go rocket for 1.
 */
class SantaButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_santa else R.drawable.ic_button_main_go_rocket,
    normalAccessibilityId = if (variant != 1) "button_santa" else "button_go_rocket",
    pressedAccessibilityId = if (variant != 1) "button_santa" else "button_go_rocket",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_go_rocket_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_go_rocket_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_go_rocket_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_go_rocket_padding
)
