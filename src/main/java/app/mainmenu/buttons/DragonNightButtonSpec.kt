package app.mainmenu.buttons

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: dragon night for any variant but 1, plain ice for 1.
 */
class DragonNightButtonSpec(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_dragon_night else R.drawable.ic_button_main_ice,
    normalAccessibilityId = if (variant != 1) "button_dragon_night" else "button_ice",
    pressedAccessibilityId = if (variant != 1) "button_dragon" else "button_ice",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding
)
