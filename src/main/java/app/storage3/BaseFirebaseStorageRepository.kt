/*
 * Downloads JSON files from Firebase Storage into local files and checks that each file carries a
 * readable version. It also maps the device language to a storage folder suffix. Subclasses pick a
 * storage reference, then call downloadData, which runs on the given scope's context. Any failure
 * deletes the local file and is logged, and some errors are also sent to ErrorReporter. Nothing is
 * rethrown to the caller.
 */
package app.storage3

import android.net.Uri
import app.log.Logger
import app.report.ErrorReporter
import app.storage2.jsonVersion
import app.storage.FileTask
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageReference
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

abstract class BaseFirebaseStorageRepository(
    private val logAnalytics: Logger,
    private val scope: CoroutineScope
) : FileTask {

    /**
     * Only the language is mapped, never the country: a device set to pt_PT still yields pt-rBR,
     * and an unlisted language such as en yields null.
     */
    protected fun getLocaleSuffix(): String? {
        val locale = Locale.getDefault()
        val lang = locale.language.lowercase(locale)
        val suffix: String? = when (lang) {
            "it" -> "it"
            "fr" -> "fr"
            "es" -> "es"
            "de" -> "de"
            "pt" -> "pt-rBR"
            "zh" -> "zh-rHK"
            "ru" -> "ru"
            "ko" -> "ko"
            "ja" -> "ja"
            "th" -> "th"
            else -> null
        }
        logAnalytics.logObject(
            this, "short - ${suffix}, full - $lang; country - ${locale.country};"
        )
        return suffix
    }

    protected suspend fun downloadData(ref: StorageReference?, file: File, fileName: String) {
        withContext(scope.coroutineContext) {
            logAnalytics.logObject(this, "$fileName invalid")
            val msg = "$fileName  ${file.path} exists=${file.exists()}; ref=${ref?.path}"
            try {
                // Deleting first means a failed or partial download never leaves the old file in
                // place. A null ref or a null download result becomes a NullPointerException,
                // which is reported here with the message and then rethrown.
                runCatching {
                    file.delete()
                    val imageRef: StorageReference = ref ?: throw NullPointerException()
                    val localFile = Uri.fromFile(file)
                    val downloadTask = imageRef.getFile(localFile)
                    downloadTask.await() ?: throw NullPointerException()
                }.onFailure {
                    if (it is NullPointerException) ErrorReporter.report(it, msg)
                    throw it
                }
                logAnalytics.logObject(this, "Success - $msg")
                // An unreadable file becomes an empty string, so it fails the version check below
                // just like a file without a version.
                val json = runCatching { file.readText() }.getOrDefault("")
                val version: Long? = if (json.isNotEmpty()) jsonVersion(json) else null
                if (version == null) {
                    val error = "Json version error - $msg"
                    logAnalytics.logObject(this, error)
                    throw IllegalStateException(error)
                }
                logAnalytics.logObject(this, "Json version $version - $msg")
            } catch (error: Throwable) {
                file.delete()
                logAnalytics.logObject(this, "Error - $msg")
                logAnalytics.logObjectThrowable(this, error, 3)
                // A NullPointerException from the download step was already reported above, and an
                // IllegalStateException comes from the version check, so neither is reported
                // again.
                if (error !is IllegalStateException && error !is NullPointerException) {
                    if (error is StorageException) {
                        val code = error.errorCode
                        // Errors with code -13030 are logged but not reported.
                        if (code != -13030) ErrorReporter.report(error, "$msg - $code;")
                    } else {
                        ErrorReporter.report(error, "$msg;")
                    }
                }
            }
        }
    }
}
