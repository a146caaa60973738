package love

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: devil of love mono for any variant but 1, ground for 1.
 */
class DevilOfLoveMonoButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_devil_of_love_mono else R.drawable.ic_button_main_ground,
    normalAccessibilityId = if (variant != 1) "button_devil_of_love_mono" else "button_ground",
    pressedAccessibilityId = if (variant != 1) "button_devil_of_love" else "button_ground",
    shouldUseColorFilter = variant != 1,
    startPaddingRes = if (variant != 1) R.dimen.button_devil_of_love_padding else R.dimen.button_ground_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_devil_of_love_padding else R.dimen.button_ground_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_devil_of_love_padding else R.dimen.button_ground_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_devil_of_love_padding else R.dimen.button_ground_padding
)
