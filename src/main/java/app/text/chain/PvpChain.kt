/*
 * Recognizes the PvP screen. A text block whose normalized text equals one of the scan type's
 * pvpList keywords triggers callback and a RetryableException carrying the PVP message; otherwise
 * fallback runs.
 */
package app.text.chain

import logging.EventLogger
import app.log.Logger
import tracing.TraceFactory
import scanning.ScanSite
import app.ocr2.SuspendConsumer
import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import recognition.RecognitionInput
import app.preferences.AppPreferences

class PvpChain(appPreferences: AppPreferences, nextRecognizerChain: SuspendConsumer<RecognitionInput>, clickAnalytics: EventLogger, analytics: Logger, performance: TraceFactory) :
    BaseRecognizerChain<RecognitionInput>(
        appPreferences,
        nextRecognizerChain,
        clickAnalytics,
        analytics,
        "Chain_PvP",
        ScanSite.PVP,
        performance
    ) {
    override suspend fun performChain(input: RecognitionInput, fallback: suspend () -> Unit, callback: () -> Unit) {
        val ri = input as RecognitionInput
        // This is an exact equality test, so a block with any extra text around the keyword does
        // not match.
        if (ri.textBlocks.any { t -> ri.scanType.pvpList.any { k -> t.normalizedText == k } }) {
            callback()
            throw RetryableException(ScanSite.PVP.messageRes, false)
        } else fallback()
    }
}
