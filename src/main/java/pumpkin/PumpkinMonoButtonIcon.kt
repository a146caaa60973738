package pumpkin

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: the monochrome pumpkin, tinted with the chosen color.
 */
class PumpkinMonoButtonIcon : ButtonColorStyle(
    normalResId = R.drawable.ic_button_main_pumpkin_mono,
    normalAccessibilityId = "button_pumpkin_mono",
    pressedAccessibilityId = "button_pumpkin",
    shouldUseColorFilter = true,
    startPaddingRes = R.dimen.button_pumpkin_padding,
    endPaddingRes = R.dimen.button_pumpkin_padding,
    topPaddingRes = R.dimen.button_pumpkin_padding,
    bottomPaddingRes = R.dimen.button_pumpkin_padding
)
