package ox

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: santa angry for any variant but 1, rock for 1.
 */
class SantaAngryButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_santa_angry else R.drawable.ic_button_main_rock,
    normalAccessibilityId = if (variant != 1) "button_santa_angry" else "button_rock",
    pressedAccessibilityId = if (variant != 1) "button_santa" else "button_rock",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_rock_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_rock_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_rock_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_santa_padding else R.dimen.button_rock_padding
)
