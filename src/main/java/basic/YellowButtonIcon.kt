package basic

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: yellow for any variant but 1, fighting for 1.
 */
class YellowButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_yellow else R.drawable.ic_button_main_fighting,
    normalAccessibilityId = if (variant != 1) "button_yellow" else "button_fighting",
    pressedAccessibilityId = if (variant != 1) "button_icons_all" else "button_fighting",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fighting_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fighting_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fighting_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fighting_padding
)
