/*
 * Detects the monster screen from two words of monsterScreenList. The first entry marks an anchor
 * block, and the last must appear in that block or near it. A match calls the callback and throws
 * a retryable MONSTER error. Otherwise next runs.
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

class MonsterChain @Inject constructor(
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
    "Chain_Monster",
    ScanSite.MONSTER,
    performance
) {
    override suspend fun performChain(
        input: RecognitionInput,
        next: suspend () -> Unit,
        callback: () -> Unit
    ) {
        // first() and last() throw on an empty list. With a single entry, both words are the same.
        val keyWord: String = input!!.scanType.monsterScreenList.first()
        val neutralWord: String = input.scanType.monsterScreenList.last()

        // This is -1 when no block starts with keyWord, and hasMonster then stays false.
        val index = input.textBlocks.indexOfFirst { match ->
            match.normalizedText.startsWith(keyWord)
        }

        // Texts of the three blocks after and before the keyword block, followed by their parts
        val nearbyWords: List<String> = listOf(
            index + 1,
            index + 2,
            index + 3,
            index - 3,
            index - 2,
            index - 1
        ).map { input.textBlocks.getOrNull(it)?.normalizedText }.let { textList ->
            listOf(
                textList.filterNotNull(),
                textList.mapNotNull {
                    it?.split(*charArrayOf())
                }.flatten()
            ).flatten()
        }

        // Offsets past either end yield null from getOrNull and drop out, so with index 0 only
        // blocks 1 to 3 are checked. The anchor block uses contains rather than startsWith, so the
        // neutral word may sit anywhere in it.
        val hasMonster = index >= 0 && (
                nearbyWords.any { it.startsWith(neutralWord) } ||
                        input.textBlocks.getOrNull(index)?.normalizedText?.let {
                            it.contains(neutralWord)
                        } == true
                )
        if (hasMonster) {
            callback!!()
            throw RetryableException(ScanSite.MONSTER.messageRes, false)
        } else {
            next!!()
        }
    }
}
