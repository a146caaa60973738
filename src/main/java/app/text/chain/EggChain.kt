/*
 * Ends the chain with a retryable EGG error when any text block starts with any eggScreenList key.
 * Otherwise it calls next.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import app.log.Logger
import app.preferences.AppPreferences
import recognition.RecognitionInput
import app.ocr2.SuspendConsumer
import javax.inject.Inject
import logging.EventLogger
import scanning.ScanSite
import tracing.TraceFactory

class EggChain @Inject constructor(
    appPreferences: AppPreferences,
    nextRecognizerChain: @JvmSuppressWildcards SuspendConsumer<RecognitionInput>,
    clickAnalytics: EventLogger,
    analytics: Logger,
    performance: TraceFactory
) : BaseRecognizerChain<RecognitionInput>(
    appPreferences,
    nextRecognizerChain,
    clickAnalytics,
    analytics,
    "Chain_Egg",
    ScanSite.EGG,
    performance
) {
    override suspend fun performChain(
        input: RecognitionInput,
        next: suspend () -> Unit,
        callback: () -> Unit
    ) {
        // Prefix match on normalizedText, so extra text after the key still counts.
        val isEgg = input!!.textBlocks.any { block ->
            input.scanType.eggScreenList.any { key ->
                block.normalizedText.startsWith(key)
            }
        }
        // A single matching block is enough. The callback runs before the throw, so it happens
        // even though performChain exits through the exception.
        if (isEgg) {
            callback!!()
            throw RetryableException(ScanSite.EGG.messageRes, false)
        } else {
            next!!()
        }
    }
}
