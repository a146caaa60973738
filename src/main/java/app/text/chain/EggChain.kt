package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import app.log.Logger
import app.preferences.AppPreferences
import app.recognition.RecognitionInput
import app.recognizer.NextRecognizerChain
import javax.inject.Inject
import logging.EventLogger
import scanning.ScanSite
import tracing.TraceFactory

class EggChain @Inject constructor(
    appPreferences: AppPreferences,
    nextRecognizerChain: @JvmSuppressWildcards NextRecognizerChain<RecognitionInput>,
    clickAnalytics: EventLogger,
    analytics: Logger,
    performance: TraceFactory
) : BaseRecognizerChain(
    appPreferences,
    nextRecognizerChain,
    clickAnalytics,
    analytics,
    "Chain_Egg",
    ScanSite.EGG,
    performance
) {
    override suspend fun performChain(
        input: RecognitionInput?,
        next: (suspend () -> Unit)?,
        callback: (() -> Unit)?
    ) {
        val isEgg = input!!.textBlocks.any { block ->
            input.dictionary.eggWords.any { key ->
                block.normalizedText.startsWith(key)
            }
        }
        if (isEgg) {
            callback!!()
            throw RetryableException(messageRes = ScanSite.EGG.messageRes, false)
        } else {
            next!!()
        }
    }
}
