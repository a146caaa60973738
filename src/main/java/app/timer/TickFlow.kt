package app.timer

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

/**
 * A channel that yields Unit every delayMillis after initialDelayMillis, produced in context.
 */
@OptIn(ObsoleteCoroutinesApi::class)
fun tickFlow(delayMillis: Long, initialDelayMillis: Long, context: CoroutineContext): ReceiveChannel<Unit> =
    ticker(delayMillis, initialDelayMillis, context)
