package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obsalix.FailureCallback
import app.obsalix.LoggingExceptionHandler
import app.event.LiveEvent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel that is its own coroutine scope, running on Dispatchers.Default, with onFailure
 * posting to errors and onCleared cancelling the scope.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope, FailureCallback {

    /**
     * Later elements replace earlier ones with the same key, so Default overrides viewModelScope's
     * dispatcher while its Job is kept.
     */
    var scope: CoroutineContext = viewModelScope.coroutineContext +
        Dispatchers.Default +
        CoroutineName("ViewModel") +
        LoggingExceptionHandler()
    /**
     * Read on each access, so reassigning scope changes the context for new launches.
     */
    final override val coroutineContext: CoroutineContext get() = scope
    val errors: LiveEvent<Throwable> = LiveEvent()
    override fun onFailure(throwable: Throwable) = errors.post(throwable)
    final override fun onCancellation(cause: CancellationException) {

    }

    override fun onCleared() {
        scope.cancel()
    }
}
