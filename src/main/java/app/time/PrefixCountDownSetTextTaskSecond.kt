/*
 * Holds a prefix countdown view and a spannable builder, and sets the builder as the view's text
 * each time the task is invoked.
 */
package app.time

import android.text.SpannableStringBuilder
import com.lornetec.pocketquest.view.widget.time.PrefixCountDownTextView
import kotlinx.coroutines.CoroutineScope

internal class PrefixCountDownSetTextTaskSecond(
    private val view: PrefixCountDownTextView,
    private val text: SpannableStringBuilder,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        view.text = text
    }
}
