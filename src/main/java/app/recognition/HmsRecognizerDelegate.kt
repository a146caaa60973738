/*
 * Runs on-device text recognition on a bitmap through HMS ML Kit and turns the result into app
 * TextBlocks. recognize picks a language and builds one local analyzer per language. For each
 * analyzer, detectTextBlocks suspends until a task listener resumes it with the recognized blocks
 * or the failure. Before analysis, normalizeForHmsMlKit copies the frame's buffer and converts
 * YV12 data to NV21, then sets the frame's cancelled flag so later calls skip the conversion.
 * Analyzers are closed whether recognition succeeds or fails.
 */
package app.recognition

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Point
import app.errors.RecognitionException
import app.ocr2.MenuOwner
import app.textblock.TextBlock
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.TaskExecutors
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import media.frame.YuvFrame
import media.frame.YuvFrame.FrameProperty
import timber.log.Timber
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.coroutines.resumeWithException

class HmsRecognizerDelegate(
    val context: Context
) : MenuOwner {

    override suspend fun recognize(bitmap: Bitmap, pkgName: String, screenDpi: Float): List<TextBlock> {
        // Languages without a local model fall back to English
        val languages = Locale.getDefault().run {
            when (language) {
                "de", "es", "fr", "it", "ja", "ko", "pt", "ru", "zh" -> {
                    listOf(language)
                }
                else -> listOf("en")
            }
        }

        val analyzers = languages
            .asSequence()
            .map(TextToFrameMapper)
            .map(MLAnalyzerFactory.getInstance()::getLocalTextAnalyzer)
            .toList()

        return try {
            val frame = YuvFrame(bitmap)

            analyzers
                .map { analyzer ->
                    detectTextBlocks(analyzer, frame)
                        .map { block ->
                            block.contents.map { element ->
                                val bounds = element.border
                                // Each element's border rectangle becomes four corners in
                                // clockwise order, starting at the top-left.
                                TextBlock(
                                    pointArr = arrayOf(
                                        Point(bounds.left, bounds.top),
                                        Point(bounds.right, bounds.top),
                                        Point(bounds.right, bounds.bottom),
                                        Point(bounds.left, bounds.bottom)
                                    ),
                                    originalText = element.stringValue
                                )
                            }
                        }.flatten()
                }
                .flatten()
        } catch (t: Throwable) {
            // Any failure, including an exception from a failed task, is logged and replaced by a
            // RecognitionException that carries no cause.
            Timber.e(t)
            throw RecognitionException()
        } finally {
            // Each close is wrapped on its own, so a failure closing one analyzer still lets the
            // others be closed.
            analyzers.forEach { runCatching(it::close) }
        }
    }

    suspend fun detectTextBlocks(
        analyzer: MLTextAnalyzer,
        frame: YuvFrame
    ): Collection<MLText.Block> {
        // The listeners run on the UI thread and resume the coroutine: success resumes it with the
        // blocks, failure resumes it with the exception.
        return suspendCancellableCoroutine { cont ->
            frame.normalizeForHmsMlKit()
            analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(frame.toBitmap()))
                .apply {
                    addOnSuccessListener(TaskExecutors.uiThread(), ResultSuccessListener(cont))
                    addOnFailureListener(TaskExecutors.uiThread(), ResultFailureListener(cont))
                    addOnCompleteListener(TaskExecutors.uiThread(), ResultCompleteListener(cont))
                }
        }
    }

    private fun YuvFrame.normalizeForHmsMlKit() {
        // Work on a private copy of the frame's buffer
        buffer?.let { source ->
            val copy = ByteBuffer.allocate(source.capacity())
            // Rewinding before the put copies the whole source from position zero, and rewinding
            // after leaves the source at zero again; flip then makes the copy readable from its
            // start.
            source.rewind()
            copy.put(source)
            source.rewind()
            copy.flip()
            buffer = copy
        }

        synchronized(this) {
            val current = buffer
            // Once cancelled is set, the frame counts as already normalized, so later calls still
            // copy the buffer but skip the conversion.
            if (cancelled)
                return@synchronized

            when {
                current != null -> {
                    val formatType = property.formatType
                    if (formatType != ImageFormat.NV21) {
                        if (formatType == ImageFormat.YV12) {
                            // YV12 -> NV21: keep the Y plane, then interleave the two chroma planes
                            current.rewind()

                            val array = ByteArray(current.limit())
                            current.get(array, 0, array.size)

                            // Worked example for a 4x4 YV12 frame of 24 bytes: remaining is 16
                            // luma bytes, data is 8 chroma bytes, offI is 16 and offV is 20. The
                            // interleaved tail then reads bytes 16, 20, 17, 21, 18, 22, 19, 23.
                            val remaining = array.size * 2 / 3
                            val data = array.size - remaining
                            val offI = remaining
                            val offV = remaining + array.size / 6

                            val out = ByteArray(array.size)
                            System.arraycopy(array, 0, out, 0, remaining)

                            for (i in 0 until data) {
                                when (i % 2) {
                                    0 -> out[remaining + i] = array[offI + i / 2]
                                    else -> out[remaining + i] = array[offV + i / 2]
                                }
                            }

                            this.buffer = ByteBuffer.wrap(out)
                        }

                        // This runs for every format other than NV21, not only YV12, and replaces
                        // the property with one built from the width and height alone.
                        property = FrameProperty(property.width, property.height)
                    }
                    cancelled = true
                }

                else -> {
                    // Without a buffer, the frame must still have bytes or a bitmap to render;
                    // otherwise error throws an IllegalStateException.
                    if (bytes == null && buffer == null && bitmap == null)
                        error("At least one of bytes, byteBuffer or bitmap should be not null")

                    val image = toBitmap()

                    bitmap = image
                    property = FrameProperty(image.width, image.height)
                    cancelled = true
                }
            }
        }
    }

    private class ResultSuccessListener(
        private val continuation: CancellableContinuation<Collection<MLText.Block>>
    ) : OnSuccessListener<MLText> {
        override fun onSuccess(detectionResult: MLText) {
            // Any exception thrown by resume is caught and dropped here.
            runCatching {
                continuation.resume(detectionResult.blocks) { }
            }
        }
    }

    private class ResultFailureListener(
        private val continuation: CancellableContinuation<Collection<MLText.Block>>
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            Timber.e(e)
            continuation.resumeWithException(e)
        }
    }

    private class ResultCompleteListener(
        private val continuation: CancellableContinuation<Collection<MLText.Block>>
    ) : OnCompleteListener<MLText> {
        override fun onComplete(task: Task<MLText>) {
        }
    }
}
