/*
 * Detects a splash screen: if any text block starts with an entry of the scan type's splashList,
 * it calls onRecognized and then throws a RetryableException with the splash message. Otherwise it
 * passes on to the next chain.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import app.ocr2.SuspendConsumer
import tracing.TraceFactory
import app.preferences.AppPreferences
import logging.EventLogger
import recognition.RecognitionInput
import scanning.ScanSite
import app.log.Logger

class SplashTextRecognizerChain(
    appPreferences: AppPreferences,
    nextRecognizerChain: SuspendConsumer<RecognitionInput>,
    clickAnalytics: EventLogger,
    analytics: Logger,
    performance: TraceFactory
) : BaseRecognizerChain<RecognitionInput>(
    appPreferences,
    nextRecognizerChain,
    clickAnalytics,
    analytics,
    "Chain_Splash",
    ScanSite.SPLASH,
    performance
) {
    override suspend fun performChain(
        input: RecognitionInput,
        next: suspend () -> Unit,
        onRecognized: () -> Unit
    ) {
        val isSplash = input.textBlocks.any { textBlock ->
            input.scanType.splashList.any { textBlock.normalizedText.startsWith(it) }
        }
        if (isSplash) {
            onRecognized()
            // Throwing instead of returning keeps later chains from running once onRecognized has
            // fired.
            throw RetryableException(
                ScanSite.SPLASH.messageRes,
                false
            )
        }
        next()
    }
}
