/*
 * Passes hints to updateUi at once, on the caller's thread.
 */
package app.keyboard3

import android.text.SpannableStringBuilder

fun lateInitTextCallback(
    hints: SpannableStringBuilder,
    updateUi: (SpannableStringBuilder) -> Unit
) {
    updateUi(hints)
}
