package pumpkin

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: pumpkin for any variant but 1, water for 1.
 */
class PumpkinButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_pumpkin else R.drawable.ic_button_main_water,
    normalAccessibilityId = if (variant != 1) "button_pumpkin" else "button_water",
    pressedAccessibilityId = if (variant != 1) "button_pumpkin" else "button_water",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_pumpkin_padding else R.dimen.button_water_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_pumpkin_padding else R.dimen.button_water_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_pumpkin_padding else R.dimen.button_water_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_pumpkin_padding else R.dimen.button_water_padding
)
