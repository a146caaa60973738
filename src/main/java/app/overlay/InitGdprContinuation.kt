/*
 * Has the (CoroutineScope, Continuation) -> Any? shape of a coroutine body; invoking it calls
 * initGDPR right away with the stored activity and returns Unit, so it never suspends and ignores
 * both arguments.
 */
package app.overlay

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that sets up the GDPR consent once the screenshot permission is granted.
 * The completion handed in by Java callers is unused; the launch supplies its own.
 */
class InitGdprContinuation(
    private val viewModel: CanDrawOverlaysViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.initGDPR(activity)
        return Unit
    }
}
