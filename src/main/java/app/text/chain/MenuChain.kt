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

class MenuChain @Inject constructor(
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
    "Chain_Menu",
    ScanSite.MENU,
    performance
) {
    override suspend fun performChain(
        input: RecognitionInput?,
        next: (suspend () -> Unit)?,
        callback: (() -> Unit)?
    ) {
        // More than three blocks with a menu keyword
        val isMenu = input!!.textBlocks.filter { block ->
            input.dictionary.menuWords.any { key ->
                block.normalizedText.startsWith(key)
            }
        }.size > 3

        if (isMenu) {
            callback!!()
            throw RetryableException(messageRes = ScanSite.MENU.messageRes, false)
        } else {
            next!!()
        }
    }
}
