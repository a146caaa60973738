package app.mainmenu.buttons

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: dragon monochrome for any variant but 1, light ice for 1.
 */
class DragonMonoButtonSpec(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_dragon_mono else R.drawable.ic_button_main_ice_light,
    normalAccessibilityId = if (variant != 1) "button_dragon_mono" else "button_ice_light",
    pressedAccessibilityId = if (variant != 1) "button_dragon" else "button_ice",
    shouldUseColorFilter = variant != 1,
    startPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding
)
