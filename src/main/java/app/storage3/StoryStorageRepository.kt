/*
 * Downloads the long story's hint, value and origin-hint JSON files from Firebase Storage into
 * caller-given files through the inherited downloadData. Each method holds its own Mutex, so
 * repeated calls for one file run in turn while different files may download together. Only the
 * hint path is locale-prefixed.
 */
package app.storage3

import app.log.Logger
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File

class StoryStorageRepository(logAnalytics: Logger, scope: CoroutineScope) : BaseFirebaseStorageRepository(logAnalytics, scope) {
    private val originHintLock = Mutex()
    private val hintLock = Mutex()
    private val valueLock = Mutex()
    private val storageLazy = lazy(StoryStorageProvider)

    fun getStorage(): StorageReference = storageLazy.value

    override suspend fun downloadHint(dstFile: File) {
        hintLock.lock()
        try {
            val locale = getLocaleSuffix()
            // When getLocaleSuffix returns null no child is built and downloadData gets a null
            // reference; suffix "en" gives "en/story_long_hint.json".
            val dataRef = locale?.let { getStorage().child("$it/story_long_hint.json") }
            downloadData(dataRef, dstFile, "Story Hint")
        } finally {
            hintLock.unlock(null)
        }
    }

    override suspend fun downloadValue(dstFile: File) {
        valueLock.lock()
        try {
            val dataRef = getStorage().child("story_long_value.json")
            downloadData(dataRef, dstFile, "Story Value")
        } finally {
            valueLock.unlock(null)
        }
    }

    override suspend fun downloadOriginHint(dstFile: File) {
        originHintLock.lock()
        try {
            val dataRef = getStorage().child("story_long_hint_origin.json")
            downloadData(dataRef, dstFile, "Story Origin hint")
        } finally {
            // Unlocking in finally frees the mutex even if the download throws or is cancelled.
            originHintLock.unlock(null)
        }
    }
}
