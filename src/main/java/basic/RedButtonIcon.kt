/*
 * Picks the drawable, accessibility names and paddings of one main-menu button, either by default
 * or from an integer variant. No choice here uses the colour filter.
 */
package basic

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: fairy by default, or, by variant,
 * red (any value but 1) or night fairy (1).
 */
class RedButtonIcon : ButtonColorStyle {

    /**
     * The default uses the fairy drawable, the same accessibility name for normal and pressed, and
     * fairy padding on all sides.
     */
    constructor() : super(
        normalResId = R.drawable.ic_button_main_fairy,
        normalAccessibilityId = "button_fairy",
        pressedAccessibilityId = "button_fairy",
        shouldUseColorFilter = false,
        startPaddingRes = R.dimen.button_fairy_padding,
        endPaddingRes = R.dimen.button_fairy_padding,
        topPaddingRes = R.dimen.button_fairy_padding,
        bottomPaddingRes = R.dimen.button_fairy_padding
    )

    /**
     * Variant 1 gives night fairy with fairy padding. Any other value, such as 0, gives red with
     * basic padding and button_icons_all when pressed.
     */
    constructor(variant: Int) : super(
        normalResId = if (variant != 1) R.drawable.ic_button_main_red else R.drawable.ic_button_main_night_fairy,
        normalAccessibilityId = if (variant != 1) "button_red" else "button_night_fairy",
        pressedAccessibilityId = if (variant != 1) "button_icons_all" else "button_fairy",
        shouldUseColorFilter = false,
        startPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fairy_padding,
        endPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fairy_padding,
        topPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fairy_padding,
        bottomPaddingRes = if (variant != 1) R.dimen.button_basic_padding else R.dimen.button_fairy_padding
    )
}
