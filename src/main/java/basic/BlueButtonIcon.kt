/*
 * Picks the drawable, accessibility names, colour-filter flag and paddings of one main-menu
 * button. The choice depends on whether the class is built with no argument or with an integer
 * variant.
 */
package basic

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: black fairy by default, or, by variant,
 * blue (any value but 1) or mono fairy (1).
 */
class BlueButtonIcon : ButtonColorStyle {

    /**
     * The no-argument form matches neither variant branch: its pressed name is the fairy one, it
     * always uses fairy padding, and it applies no colour filter.
     */
    constructor() : super(
        normalResId = R.drawable.ic_button_main_black_fairy,
        normalAccessibilityId = "button_black_fairy",
        pressedAccessibilityId = "button_fairy",
        shouldUseColorFilter = false,
        startPaddingRes = R.dimen.button_fairy_padding,
        endPaddingRes = R.dimen.button_fairy_padding,
        topPaddingRes = R.dimen.button_fairy_padding,
        bottomPaddingRes = R.dimen.button_fairy_padding
    )

    /**
     * Each field tests variant != 1 on its own. Variant 1 gives mono fairy with fairy padding and
     * is the only choice in these classes that enables the colour filter. Any other value, such as
     * 0, 2 or -1, gives blue with basic padding and the shared pressed name button_icons_all.
     */
    constructor(variant: Int) : super(
        normalResId = if (variant != 1) R.drawable.ic_button_main_blue else R.drawable.ic_button_main_mono_fairy,
        normalAccessibilityId = if (variant != 1) "button_blue" else "button_mono_fairy",
        pressedAccessibilityId = if (variant != 1) "button_icons_all" else "button_fairy",
        shouldUseColorFilter = variant == 1,
        startPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fairy_padding,
        endPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fairy_padding,
        topPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fairy_padding,
        bottomPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fairy_padding
    )
}
