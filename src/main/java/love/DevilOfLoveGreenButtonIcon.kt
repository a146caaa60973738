package love

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: devil of love green for any variant but 1, grass mono for 1.
 */
class DevilOfLoveGreenButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_devil_of_love_green else R.drawable.ic_button_main_grass_mono,
    normalAccessibilityId = if (variant != 1) "button_devil_of_love_green" else "button_grass_mono",
    pressedAccessibilityId = if (variant != 1) "button_devil_of_love" else "button_grass",
    shouldUseColorFilter = variant == 1,
    startPaddingRes = if (variant != 1) R.dimen.button_devil_of_love_padding else R.dimen.button_grass_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_devil_of_love_padding else R.dimen.button_grass_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_devil_of_love_padding else R.dimen.button_grass_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_devil_of_love_padding else R.dimen.button_grass_padding
)
