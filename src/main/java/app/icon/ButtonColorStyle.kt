/*
 * Base class that copies its constructor arguments into fields under other names, so each subclass
 * states its look in one constructor call.
 */
package app.icon

/**
 * One look of the main button: its drawable, the key it is saved under, the purchase that unlocks
 * it, and whether the chosen color tints it. The padding resources are taken as the subclasses
 * pass them; the shop reads them to pad the icon's image.
 */
abstract class ButtonColorStyle(
    normalResId: Int,
    normalAccessibilityId: String,
    pressedAccessibilityId: String,
    shouldUseColorFilter: Boolean,
    startPaddingRes: Int,
    endPaddingRes: Int,
    topPaddingRes: Int,
    bottomPaddingRes: Int,
) {
    /**
     * Fields and parameters differ in name: iconKey is filled from normalAccessibilityId,
     * productId from pressedAccessibilityId and isDark from shouldUseColorFilter.
     */
    @JvmField
    val iconRes: Int = normalResId

    @JvmField
    val iconKey: String = normalAccessibilityId

    @JvmField
    val productId: String = pressedAccessibilityId

    @JvmField
    val isDark: Boolean = shouldUseColorFilter

    val paddingStart: Int = startPaddingRes

    val paddingEnd: Int = endPaddingRes

    val paddingTop: Int = topPaddingRes

    val paddingBottom: Int = bottomPaddingRes
}
