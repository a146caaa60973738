package pumpkin

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: pumpkin angry for any variant but 1, water faucet for 1.
 */
class PumpkinAngryButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_pumpkin_angry else R.drawable.ic_button_main_water_faucet,
    normalAccessibilityId = if (variant != 1) "button_pumpkin_angry" else "button_water_faucet",
    pressedAccessibilityId = if (variant != 1) "button_pumpkin" else "button_water",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_pumpkin_padding else R.dimen.button_water_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_pumpkin_padding else R.dimen.button_water_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_pumpkin_padding else R.dimen.button_water_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_pumpkin_padding else R.dimen.button_water_padding
)
