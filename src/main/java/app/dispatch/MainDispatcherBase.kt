/*
 * Sealed base for main dispatchers that also support Delay.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

internal sealed class MainDispatcherBase : MainCoroutineDispatcher(), Delay
