/*
 * Checks whether, among the first five text blocks, only the middle entry of the scan type's
 * teamRocketWelcomeList appears. If so, it hands the two preset entities to
 * rocketCreatorInteractor. If the pattern fits but either entity is unassigned, the callback runs
 * and a retryable exception is thrown. Any other input goes on through next.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import app.log.Logger
import app.picker.RocketCreatorInteractor
import app.preferences.AppPreferences
import recognition.RecognitionInput
import app.ocr2.SuspendConsumer
import app.rocket.RocketUIEntity
import javax.inject.Inject
import logging.EventLogger
import scanning.ScanSite
import tracing.TraceFactory

class BattleMonstersChain @Inject constructor(
    nextRecognizerChain: @JvmSuppressWildcards SuspendConsumer<RecognitionInput>,
    performance: TraceFactory,
    private val appPreferences: AppPreferences,
    private val rocketCreatorInteractor: RocketCreatorInteractor,
    private val clickAnalytics: EventLogger,
    private val analytics: Logger
) :
    BaseRecognizerChain<RecognitionInput>(
        appPreferences,
        nextRecognizerChain,
        clickAnalytics,
        analytics,
        "Chain_BattleMonsters",
        ScanSite.BATTLE_MONSTERS,
        performance
    ) {
    /**
     * Nothing in this class assigns these two. The holder of the instance must set both before a
     * matching screen arrives, or performChain throws the retryable exception.
     */
    lateinit var maleEntity: RocketUIEntity
    lateinit var femaleEntity: RocketUIEntity

    override suspend fun performChain(
        input: RecognitionInput,
        next: suspend () -> Unit,
        callback: () -> Unit
    ) {
        // Texts of the first five blocks, followed by the parts of each of them
        val firstSixBlocks = listOf(
            (0..4).mapNotNull { input!!.textBlocks.getOrNull(it)?.normalizedText },
            (1..5).mapNotNull {
                // The pieces returned by split on the same five blocks are appended after the
                // whole texts, so an exact match against either form counts.
                input!!.textBlocks.getOrNull(it - 1)?.normalizedText?.split(*charArrayOf())
            }.flatten()
        ).flatten()
        // Indexes 0 to 2 are read below, so the list needs at least three entries.
        val ramzBlock = input!!.scanType.teamRocketWelcomeList
        val bestRamzBlock = "${ramzBlock[0]}${ramzBlock[1]}${ramzBlock[2]}"
        val first2RamzBlock = "${ramzBlock[1]}${ramzBlock[2]}"
        val last2RamzBlock = "${ramzBlock[0]}${ramzBlock[1]}"
        // Only the second word may be present, neither alone nor joined with the others
        val rocketOrBattleMonsters =
            !firstSixBlocks.any { it == bestRamzBlock } &&
                    !firstSixBlocks.any { it == first2RamzBlock } &&
                    !firstSixBlocks.any { it == last2RamzBlock } &&
                    !firstSixBlocks.any { it == ramzBlock[0] } &&
                    firstSixBlocks.any { it == ramzBlock[1] } &&
                    !firstSixBlocks.any { it == ramzBlock[2] }

        // Matches here use equality, not prefixes. With entries A, B and C, the blocks ["B", "X"]
        // pass, while ["B", "C"] or ["AB"] fail because a neighbour or a joined form is present.
        if (rocketOrBattleMonsters) {
            if (!::maleEntity.isInitialized || !::femaleEntity.isInitialized) {
                callback!!()
                throw RetryableException(ScanSite.BATTLE_MONSTERS.messageRes, false)
            } else {
                // The success path logs under ROCKET_MONSTERS rather than this chain's own site,
                // and it does not call callback.
                ScanSite.ROCKET_MONSTERS.logScanSuccess(clickAnalytics, appPreferences.isTessRemoved())
                analytics.logObject(this, "+ Chain_MonstersGoRocket")
                rocketCreatorInteractor.apply(maleEntity, femaleEntity, false)
            }
        } else {
            next!!()
        }
    }
}
