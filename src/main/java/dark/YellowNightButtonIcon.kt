package dark

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: yellow night for any variant but 1, grass for 1.
 */
class YellowNightButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_yellow_night else R.drawable.ic_button_main_grass,
    normalAccessibilityId = if (variant != 1) "button_yellow_night" else "button_grass",
    pressedAccessibilityId = if (variant != 1) "button_dark" else "button_grass",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_grass_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_grass_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_grass_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_grass_padding
)
