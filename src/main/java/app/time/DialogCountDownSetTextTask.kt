/*
 * Keeps a dialog countdown view and one string, and sets that string as the view's text each time
 * it is invoked.
 */
package app.time

import com.lornetec.pocketquest.view.widget.time.DialogCountDownTextView
import kotlinx.coroutines.CoroutineScope

internal class DialogCountDownSetTextTask(
    private val view: DialogCountDownTextView,
    private val text: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        view.text = text
    }
}
