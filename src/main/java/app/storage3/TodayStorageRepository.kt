/*
 * Fetches today's story hint, value and origin-hint JSON from Firebase Storage into
 * caller-supplied files via the inherited downloadData. A separate Mutex per method serializes
 * repeated requests for one file without blocking the other two. The storage root is fetched
 * lazily on the first getStorage call.
 */
package app.storage3

import app.log.Logger
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File

class TodayStorageRepository(logAnalytics: Logger, scope: CoroutineScope) : BaseFirebaseStorageRepository(logAnalytics, scope) {
    private val originHintLock = Mutex()
    private val hintLock = Mutex()
    private val valueLock = Mutex()
    /**
     * Default lazy mode synchronizes the first call, so TodayStorageProvider runs only once per
     * repository.
     */
    private val storageLazy = lazy(TodayStorageProvider)
    fun getStorage(): StorageReference = storageLazy.value

    override suspend fun downloadHint(dstFile: File) {
        hintLock.lock()
        try {
            val locale = getLocaleSuffix()
            // A null locale suffix leaves dataRef null; suffix "de" yields
            // "de/story_today_hint.json".
            val dataRef = locale?.let { getStorage().child("$it/story_today_hint.json") }
            downloadData(dataRef, dstFile, "Today Hint")
        } finally {
            hintLock.unlock(null)
        }
    }

    override suspend fun downloadValue(dstFile: File) {
        valueLock.lock()
        try {
            val dataRef = getStorage().child("story_today_value.json")
            downloadData(dataRef, dstFile, "Today Value")
        } finally {
            valueLock.unlock(null)
        }
    }

    override suspend fun downloadOriginHint(dstFile: File) {
        originHintLock.lock()
        try {
            val dataRef = getStorage().child("story_today_hint_origin.json")
            downloadData(dataRef, dstFile, "Today Origin hint")
        } finally {
            // Released in finally so a failed or cancelled download cannot block later callers.
            originHintLock.unlock(null)
        }
    }
}
