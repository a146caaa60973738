/*
 * Publishes the wall-clock time about once a second through a StateFlow: start drives the updates
 * and collect delivers them.
 */
package app.ticker

import app.animation.launchDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach

class TickerStateFlow {
    private val tickerState: MutableStateFlow<Long> = MutableStateFlow(System.currentTimeMillis())

    // Updates the state with the current time once per second.
    fun start(scope: CoroutineScope): Job = scope.launchDefault(context = Dispatchers.Default) {
        // A zero initial delay gives the first tick at once.
        ticker(1000L, 0L, scope.coroutineContext)
            .consumeAsFlow()
            .onEach {
                tickerState.value = System.currentTimeMillis()
            }.collect()
    }

    /**
     * Never returns normally, because StateFlow collection does not end; cancellation or a failure
     * thrown by block comes back as a failed Result.
     */
    suspend fun collect(block: suspend (Long) -> Unit) = runCatching {
        tickerState.collect { value -> block(value) }
    }
}
