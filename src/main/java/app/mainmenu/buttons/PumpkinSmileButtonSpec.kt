/*
 * Builds the main menu button look by passing a drawable, accessibility ids, a color-filter flag
 * and padding dimensions up to ButtonColorStyle. The no-argument constructor gives the pumpkin
 * smile; the variant constructor chooses each field between dragon and colored ice values. Both
 * leave color filtering off.
 */
package app.mainmenu.buttons

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: the pumpkin smile by default, or, by variant,
 * the dragon style (any value but 1) or the colored ice style (1).
 */
class PumpkinSmileButtonSpec : ButtonColorStyle {

    /**
     * Each of the four sides gets its own pumpkin padding resource, whereas the variant
     * constructor uses one dimension for all sides.
     */
    constructor() : super(
        normalResId = R.drawable.ic_button_main_pumpkin_smile,
        normalAccessibilityId = "button_pumpkin_smile",
        pressedAccessibilityId = "button_pumpkin",
        shouldUseColorFilter = false,
        startPaddingRes = com.lornetec.pocketquest.R.dimen.button_pumpkin_start_padding,
        endPaddingRes = com.lornetec.pocketquest.R.dimen.button_pumpkin_end_padding,
        topPaddingRes = com.lornetec.pocketquest.R.dimen.button_pumpkin_top_padding,
        bottomPaddingRes = com.lornetec.pocketquest.R.dimen.button_pumpkin_bottom_padding
    )

    /**
     * Only variant 1 selects ice; 0, 2 or -1 each give the dragon drawable with "button_dragon" as
     * both normal and pressed id.
     */
    constructor(variant: Int) : super(
        normalResId = if (variant != 1) R.drawable.ic_button_main_dragon else R.drawable.ic_button_main_ice_colored,
        normalAccessibilityId = if (variant != 1) "button_dragon" else "button_ice_colored",
        pressedAccessibilityId = if (variant != 1) "button_dragon" else "button_ice",
        shouldUseColorFilter = false,
        startPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
        endPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
        topPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding,
        bottomPaddingRes = if (variant != 1) R.dimen.button_dragon_padding else R.dimen.button_ice_padding
    )
}
