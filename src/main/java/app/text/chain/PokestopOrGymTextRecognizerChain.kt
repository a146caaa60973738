/*
 * Ends the scan chain by throwing an error when the recognized text matches a pokestop-or-gym
 * keyword, and otherwise hands the input to fallback.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import app.log.Logger
import app.ocr2.SuspendConsumer
import logging.EventLogger
import app.preferences.AppPreferences
import recognition.RecognitionInput
import scanning.ScanSite
import tracing.TraceFactory

internal class PokestopOrGymTextRecognizerChain(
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
    TAG,
    ScanSite.POKESTOP,
    performance
) {

    companion object {
        private const val TAG = "Chain_PokestopOrGym"
    }

    override suspend fun performChain(
        recognitionInput: RecognitionInput,
        fallback: suspend () -> Unit,
        callback: () -> Unit
    ) {
        val textBlocks = recognitionInput.textBlocks

        // This is false when textBlocks or the pokestop-or-gym keywords are empty, which sends the input to
        // fallback.
        val completionCheck = textBlocks.any { textBlock ->
            recognitionInput.scanType.pokestopOrGymList.any { textBlock.normalizedText.startsWith(it) }
        }

        if (completionCheck) {
            callback()
            // The throw comes after callback, so callback has already run; the exception carries
            // the POKESTOP site's message resource and passes retryable = false.
            throw RetryableException(ScanSite.POKESTOP.messageRes, retryable = false)
        } else {
            fallback()
        }
    }
}
