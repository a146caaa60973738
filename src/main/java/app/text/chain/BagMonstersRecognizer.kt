/*
 * Adds a recognizer step that looks at the first five text blocks for the first three names in the
 * scan type's monstersScreenList. On a match it runs callback and throws a RetryableException
 * carrying the BAG_MONSTERS message. Otherwise it calls fallback.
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

class BagMonstersRecognizer(appPreferences: AppPreferences,
                            nextRecognizerChain: SuspendConsumer<RecognitionInput>,
                            clickAnalytics: EventLogger,
                            analytics: Logger,
                            performance: TraceFactory)
    : BaseRecognizerChain<RecognitionInput>(appPreferences, nextRecognizerChain, clickAnalytics, analytics, TRACE_NAME, ScanSite.BAG_MONSTERS, performance) {

    override suspend fun performChain(input: RecognitionInput, fallback: suspend () -> Unit, callback: () -> Unit) = input.run {
        // Missing blocks become null and are dropped below, so fewer than five blocks is fine.
        val normalizedLines = Array(5) { textBlocks.getOrNull(it)?.normalizedText }
        // The list holds each whole normalized line plus the pieces split from it.
        val words = listOfNotNull(listOfNotNull(*normalizedLines),
                *(0 until 5).map { textBlocks.getOrNull(it)?.normalizedText?.split(*charArrayOf()) }.toTypedArray()).flatten()
        // At least three names are needed, or the indexing below throws.
        val monsterNames = scanType.monstersScreenList
        // With names A, B and C, this matches if A, B and C are each a word, or if some word is
        // exactly ABC, BC or AB; list contains compares whole elements, not substrings.
        val monsterHasAlignedPerfectly: Boolean = (words.contains(monsterNames[0]) && words.contains(monsterNames[1]) && words.contains(monsterNames[2])) ||
                words.contains("" + monsterNames[0] + monsterNames[1] + monsterNames[2]) ||
                words.contains("" + monsterNames[1] + monsterNames[2]) ||
                words.contains("" + monsterNames[0] + monsterNames[1])

        if (monsterHasAlignedPerfectly) {
            callback()
            throw RetryableException(ScanSite.BAG_MONSTERS.messageRes, false)
        } else {
            fallback()
        }
    }

    companion object {

        private const val TRACE_NAME = "Chain_BagMonsters"
    }
}
