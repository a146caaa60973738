/*
 * Passes a bitmap through the pixel chain. Only when that chain throws ChainException does it run
 * text recognition and feed the result to the text chain.
 */
package app.screenshot

import android.graphics.Bitmap
import chain.ChainException
import app.ocr2.SuspendConsumer
import app.ocr2.TextRecognizerInteractor
import recognition.RecognitionInput

class ScreenshotRecognizerInteractor(
  val textDailyChain: SuspendConsumer<RecognitionInput>,
  val pixelDailyChain: SuspendConsumer<Bitmap>,
  private val textRecognizerInteractor: TextRecognizerInteractor
) {
  suspend fun recognize(bitmap: Bitmap) {
    try {
      // Any other exception, including one thrown by the fallback, propagates to the caller.
      pixelDailyChain.accept(bitmap)
    } catch (e: ChainException) {
      // Falls back to the text chain when the pixel chain gives up
      textDailyChain.accept(textRecognizerInteractor.recognize(bitmap))
    }
  }
}
