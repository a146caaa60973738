/*
 * Supplies a TextAnalyzer for each frame. Under TextDetector.lock it reuses or creates the one
 * shared detector, gives it options built from the frame's bytes and orientation, and initializes
 * it again. It then returns the analyzer cached for that detector.
 */
package app.recognition

import android.content.Context
import android.os.Bundle
import app.textanalyzer.TextAnalyzer
import app.textanalyzer.TextFrame
import app.norlalia.TextDetector
import ocr.RecognizerOptions
import timber.log.Timber

class FrameToAnalyzerMapper(
    private val context: Context
) : (TextFrame) -> TextAnalyzer {
    override fun invoke(frame: TextFrame): TextAnalyzer {
        // A single shared detector, reconfigured with the options of this frame
        val detector = synchronized(TextDetector.lock) {
            val options = RecognizerOptions(frame.bytes, frame.orientation, Bundle())
            var detector = TextDetector.instance
            if (detector == null) {
                detector = TextDetector(options)
                TextDetector.instance = detector
            }
            detector.options = options
            TextDetector.initialize(detector, context)
            detector
        }
        Timber.d("Create Analyzer")

        // Analyzers are cached per detector
        val cache = TextAnalyzer.cache
        // The detector is shared and the cache is keyed by it, so repeated frames usually get the
        // same analyzer running over the newly configured detector.
        var analyzer = cache[detector]
        if (analyzer == null) {
            analyzer = TextAnalyzer(detector)
            cache[detector] = analyzer
        }
        return analyzer
    }
}
