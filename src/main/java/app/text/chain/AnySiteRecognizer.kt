/*
 * Adds a recognizer step that stops the chain when a text block mentions a word from the scan
 * type's anySiteList. On a match it runs callback and throws a RetryableException carrying the
 * ANY_SITE message. Otherwise it hands control to fallback.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import app.log.Logger
import logging.EventLogger
import app.ocr2.SuspendConsumer
import scanning.ScanSite
import tracing.TraceFactory
import app.preferences.AppPreferences
import recognition.RecognitionInput

class AnySiteRecognizer(appPreferences: AppPreferences,
                        nextRecognizerChain: SuspendConsumer<RecognitionInput>,
                        clickAnalytics: EventLogger,
                        analytics: Logger,
                        performance: TraceFactory)
    : BaseRecognizerChain<RecognitionInput>(appPreferences, nextRecognizerChain, clickAnalytics, analytics, TRACE_NAME, ScanSite.ANY_SITE, performance) {

    override suspend fun performChain(input: RecognitionInput, fallback: suspend () -> Unit, callback: () -> Unit) = input.run {
        // Matching is by substring, so a listed word inside a longer word also counts; an empty
        // textBlocks or anySiteList never matches.
        if (textBlocks.any { block -> scanType.anySiteList.any { blockedWord -> block.normalizedText.contains(blockedWord) } }) {
            // callback runs before the throw, since performChain never returns normally on this
            // path.
            callback()
            throw RetryableException(ScanSite.ANY_SITE.messageRes, false)
        } else {
            fallback()
        }
    }

    companion object {

        private const val TRACE_NAME = "Chain_Http"
    }
}
