/*
 * Runs ML Kit Latin text recognition on a bitmap and turns each detected block into a TextBlock. A
 * Firebase Performance trace named by the session ID times each call. The recognizer client and
 * the performance instance are both created on first use and reused afterwards.
 */
package app.ocr

import android.graphics.Bitmap

import app.ocr2.MenuOwner

import app.recognition.UnsupportedRecognizerException
import app.textblock.TextBlock

import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.tasks.await

/**
 * ML Kit를 사용하는 텍스트 인식기입니다.
 * 인식 과정은 Firebase Performance 트레이스로 측정합니다.
 */
class FirebaseRecognizerInteractor : MenuOwner {
    private val recognizerProvider = lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }
    private val traceFactoryProvider = lazy(ClientProvider)

    override suspend fun recognize(bitmap: Bitmap, sessionId: String, totalMemory: Float): List<TextBlock> {
        val trace = traceFactoryProvider.value.newTrace(sessionId)
        trace.start()

        try {
            // Rotation 0 passes the bitmap as already upright.
            val mediaImage = InputImage.fromBitmap(bitmap, 0)
            // Blocks lacking corner points are dropped, so five detected blocks with one missing
            // points yield four.
            return recognizerProvider.value.process(mediaImage).await().textBlocks.mapNotNull { block ->
                val cornerPoints = block.cornerPoints ?: return@mapNotNull null
                val text = block.text

                TextBlock(cornerPoints, text)
            }
        } catch (e: MlKitException) {
            throw UnsupportedRecognizerException()
        } finally {
            // Stopping here ends the trace on success, on ML Kit failure and on any other
            // exception.
            trace.stop()
        }
    }
}
