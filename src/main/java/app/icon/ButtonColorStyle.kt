package app.icon

/**
 * One look of the main button: its drawable, the key it is saved under, the purchase that unlocks
 * it, and whether the chosen color tints it. The padding resources are taken as the subclasses
 * pass them; nothing reads them yet.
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
    @JvmField
    val iconRes: Int = normalResId

    @JvmField
    val iconKey: String = normalAccessibilityId

    @JvmField
    val productId: String = pressedAccessibilityId

    @JvmField
    val isDark: Boolean = shouldUseColorFilter
}
