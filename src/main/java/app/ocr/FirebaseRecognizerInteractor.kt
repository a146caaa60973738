package app.ocr

import android.graphics.Bitmap

import app.ocr2.TextRecognizer2

import app.textblock.TextBlock

import md.g

import java.util.Collections

/**
 * ML Kit를 사용하는 텍스트 인식기입니다.
 * 인식 과정은 Firebase Performance 트레이스로 측정합니다.
 */
class FirebaseRecognizerInteractor : TextRecognizer2 {
    /**
     * lazy defers building the recognizer until the first recognize call.
     */
    private val recognizerProvider = lazy(TextRecognizerFactory)
    private val traceFactoryProvider = lazy(ClientProvider)

    override suspend fun recognize(bitmap: Bitmap, sessionId: String, totalMemory: Float): List<TextBlock> {
        val trace = traceFactoryProvider.value.newTrace(sessionId)
        trace.start()

        try {
            val mediaImage = ch.a_2.a(bitmap)
            return Collections.unmodifiableList(recognizerProvider.value.H(mediaImage).g().a).mapNotNull { block ->
                val cornerPoints = block.b ?: return@mapNotNull null
                val text = block.a ?: ""

                TextBlock(cornerPoints, text)
            }
        } catch (e: wg.a_2) {
            throw g7.a_2()
        } finally {
            // Stopping in finally ends the trace even when recognition throws.
            trace.stop()
        }
    }
}
