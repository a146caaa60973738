/*
 * Pairs recognizer options with a CallRunner whose client is a new OcrService. prepare initializes
 * that service with the wrapped context and the options, and only then sets the runner's enabled
 * flag. Both steps hold the runner's lock.
 */
package app.norlalia

import android.content.Context
import com.huawei.hms.feature.dynamic.ObjectWrapper
import logging.AppLog
import ocr.RecognizerOptions
import ocr2.OcrService

class TextDetector(var options: RecognizerOptions) {
    val detector = CallRunner()

    companion object {
        var instance: TextDetector? = null

        fun prepare(textDetector: TextDetector, context: Context) {
            val detector = textDetector.detector
            val options = textDetector.options

            synchronized(detector) {
                AppLog.tree.log("prepare")
                (detector.client as OcrService).init(ObjectWrapper(context), options)
                // Set after init, so futures submitted afterwards carry enabled as true.
                detector.enabled = true
            }
        }
    }
}
