package app.mainmenu.buttons

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: red dragon for any variant but 1, monochrome ice for 1.
 */
class DragonRedButtonSpec(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_dragon_red else R.drawable.ic_button_main_ice_mono,
    normalAccessibilityId = if (variant != 1) "button_dragon_red" else "button_ice_mono",
    pressedAccessibilityId = if (variant != 1) "button_dragon" else "button_ice",
    shouldUseColorFilter = variant == 1,
    startPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding
)
