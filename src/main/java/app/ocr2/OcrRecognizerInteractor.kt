/*
 * Chooses an OCR backend from the default locale on each call and returns the recognized text
 * blocks. Asian locales go to the HMS recognizer, Thai runs Firebase and Tesseract concurrently
 * while Tesseract is still present, and every other locale uses Firebase with HMS as fallback.
 * After a successful non-Thai recognition, removeTesseract sets tessRemoved, whose observer
 * persists it through markTessRemoved, then schedules uninstall of the Tesseract modules and
 * deletes their data directory. Once tessRemoved is true, the Thai branch is skipped and
 * recognizeWithTesseract always throws.
 */
package app.ocr2

import android.content.Context
import android.graphics.Bitmap
import app.analytics.TextRecognizerAnalytics
import app.files.ZipBackedFile
import app.preferences.AppPreferences
import app.recognition.UnsupportedRecognizerException
import app.textblock.TextBlock
import util.AppUtils
import com.lornetec.pocketquest.R
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import java.util.Locale
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class OcrRecognizerInteractor(
    private val context: Context,
    val scope: CoroutineScope,
    private val algorithmAnalytics: TextRecognizerAnalytics,
    private val firebaseRecognizerInteractor: MenuOwner,
    private val tesseractRecognizerInteractor: Lazy<MenuOwner?>,
    private val hmsRecognizerInteractor: MenuOwner,
    private val appPreferencesRepository: AppPreferences
) {

    /**
     * Runs markTessRemoved only when the flag is set to true; removeTesseract sets it once, so
     * this fires at most once per instance.
     */
    private inner class TesseractRemovedObserver : ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                appPreferencesRepository.markTessRemoved()
            }
        }
    }

    /**
     * Starts false for every new instance; the private setter leaves removeTesseract as the only
     * writer.
     */
    var tessRemoved: Boolean by TesseractRemovedObserver()
        private set

    suspend fun recognize(bitmap: Bitmap, scale: Float): List<TextBlock> = coroutineScope {

        // Read on every call, so a locale change applies from the next recognition.
        val currentLocale = Locale.getDefault()
        if (AppUtils.isAsianLanguage(currentLocale)) {
            val result = recognizeWithHms(bitmap, scale)
            removeTesseract()
            result
        } else if (!tessRemoved && currentLocale.language == "th") {
            // Thai: run Firebase and Tesseract in parallel and merge their results
            listOf(
                async(Dispatchers.Default) {
                    // Any Firebase failure becomes an empty list so Tesseract output still
                    // returns, but a Tesseract exception propagates through awaitAll and cancels
                    // the Firebase job.
                    try {
                        firebaseRecognizerInteractor.recognize(bitmap, "Recognize", scale)
                    } catch (_: Throwable) {
                        emptyList()
                    }
                },
                async(Dispatchers.Default) { recognizeWithTesseract(bitmap, scale) }
            ).awaitAll().flatten()
        } else {
            // Only UnsupportedRecognizerException falls back to HMS; other exceptions propagate
            // and skip removeTesseract.
            val result = try {
                firebaseRecognizerInteractor.recognize(bitmap, "Recognize", scale)
            } catch (_: UnsupportedRecognizerException) {
                recognizeWithHms(bitmap, scale)
            }
            removeTesseract()
            result
        }
    }

    suspend fun recognizeWithHms(bitmap: Bitmap, scale: Float): List<TextBlock> {
        return try {
            hmsRecognizerInteractor.recognize(bitmap, "Recognize", scale)
        } catch (e: UnsupportedRecognizerException) {
            // Logs and rethrows, so callers still see the same exception.
            algorithmAnalytics.logUnsupported()
            throw e
        }
    }

    suspend fun recognizeWithTesseract(bitmap: Bitmap, scale: Float): List<TextBlock> {
        return try {
            // The Lazy is resolved on first access and may yield null when no Tesseract recognizer
            // exists.
            val recognizer = tesseractRecognizerInteractor.value
            // After removal this always throws, and the catch below logs it as unsupported.
            if (recognizer == null || tessRemoved) {
                throw UnsupportedRecognizerException()
            }
            recognizer.recognize(bitmap, "Recognize", scale)
        } catch (e: UnsupportedRecognizerException) {
            algorithmAnalytics.logUnsupported()
            throw e
        }
    }

    fun removeTesseract() {
        // Guard makes repeated calls no-ops after the first.
        if (!tessRemoved) {
            // Setting the flag first persists it before the uninstall and delete work runs.
            tessRemoved = true
            SplitInstallManagerFactory.create(context).let { manager ->
                val ocrTesseract = context.getString(R.string.ocr_tesseract)
                val resourcesTesseract = context.getString(R.string.resources_tesseract)
                // If neither Tesseract module is installed, nothing is uninstalled and no
                // analytics event is logged.
                manager.installedModules.filter {
                    it == ocrTesseract || it == resourcesTesseract
                }.takeIf { it.isNotEmpty() }?.let { modules ->
                    manager.deferredUninstall(modules)
                    algorithmAnalytics.logAnalytics()
                }
            }
            // Deletes the whole parent directory of the locale file; a null parent skips deletion.
            ZipBackedFile(context, context.getString(R.string.tess_locale)).parentFile?.let { parentDir ->
                parentDir.deleteRecursively()
            }
        }
    }
}
