/*
 * Has the (CoroutineScope, Continuation) -> Any? shape of a coroutine body; invoking it calls
 * checkPermissions at once with the stored force flag and returns Unit, so it never suspends and
 * ignores both arguments.
 */
package app.overlay

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that checks the overlay and screenshot permissions again, forced or not.
 * The completion handed in by Java callers is unused; the launch supplies its own.
 */
class CheckPermissionsContinuation(
    private val viewModel: CanDrawOverlaysViewModel,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.checkPermissions(force)
        return Unit
    }
}
