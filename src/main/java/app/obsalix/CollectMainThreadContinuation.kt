/*
 * Runs collectBlock with v on the main dispatcher, suspending the caller until it returns.
 */
package app.obsalix

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectMainThreadContinuation(collectBlock: suspend (Any?) -> Unit, v: Any?) {
    withContext(Dispatchers.Main) {
        return@withContext collectBlock(v)
    }
}
