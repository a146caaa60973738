/*
 * Downloads the daily origin hint, hint and value JSON files from fixed Firebase Storage paths.
 * Each method holds its own mutex, so repeated calls for one file run one after another, while
 * different files may download at the same time. The storage reference is created on first use.
 */
package app.storage3

import app.log.Logger
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FirebaseStorageDailyRepositoryImpl(
    logAnalytics: Logger,
    scope: CoroutineScope
) : BaseFirebaseStorageRepository(logAnalytics, scope) {

    private val originHintMutex: Mutex = Mutex()
    private val hintMutex: Mutex = Mutex()
    private val valueMutex: Mutex = Mutex()
    private val storageRef: StorageReference by lazy { FirebaseStorage.getInstance().reference }

    override suspend fun downloadOriginHint(file: File) {
        originHintMutex.withLock {
            val ref = storageRef.child("daily_hint_version_origin.json")
            downloadData(ref, file, "Daily Origin hint")
        }

    }

    override suspend fun downloadHint(file: File) {
        hintMutex.withLock {
            val locale = getLocaleSuffix()
            // With no supported language the ref stays null, so downloadData reports a
            // NullPointerException and deletes the file. The log label then reads "Daily Hint
            // null".
            val prefix = if (locale == null) null else "$locale/daily_hint_version.json"
            val ref = prefix?.let { storageRef.child(it) }
            downloadData(ref, file, "Daily Hint $prefix")
        }
    }

    override suspend fun downloadValue(file: File) {
        valueMutex.withLock {
            val ref = storageRef.child("daily_value_version.json")
            downloadData(ref, file, "Daily Value")
        }

    }


}
