/*
 * Recognizes a story level screen by matching the profile's value patterns against OCR text, reads
 * the level number, and sends a story entity with that level to the validator. If no block matches
 * or no number is found, it calls next() instead. When the stage filter preference is on, only
 * stages at or above the level are kept. If that leaves no stages, the validator gets an empty
 * point list while allHistoryList still holds the full entity.
 */
package app.text.chain

import android.graphics.Point
import android.text.TextUtils
import app.daily2.BaseRecognizerChain
import app.log.Logger
import app.ocr2.SuspendConsumer
import app.repository.ProfileRepository
import tracing.TraceFactory
import app.validator.Validator
import app.preferences.AppPreferences
import preferences.SyncStore
import logging.EventLogger
import recognition.RecognitionInput
import scanning.ScanSite
import story.entity.StoryAndPointDomainEntity
import story.entity.StoryAndPointListDomainEntity
import story.entity.StoryDomainEntity

class StoryLevelTextRecognizerChain(
    appPreferences: AppPreferences,
    nextRecognizerChain: SuspendConsumer<RecognitionInput>,
    clickAnalytics: EventLogger,
    performance: TraceFactory,
    private val storyPreferences: SyncStore,
    private val storyRepository: ProfileRepository,
    private val validatorInteractor: Validator<StoryAndPointListDomainEntity>,
    private val analytics: Logger
) : BaseRecognizerChain<RecognitionInput>(
    appPreferences,
    nextRecognizerChain,
    clickAnalytics,
    analytics,
    "Chain_Story_Level",
    ScanSite.STORY_LEVEL,
    performance
) {
    override suspend fun performChain(
        input: RecognitionInput,
        next: suspend () -> Unit,
        onRecognized: () -> Unit
    ) {
        val entity = storyRepository.getProfile()
        // The level is matched on the block's text but parsed from its originalText. The first
        // digits-only part between spaces or hyphens is used.
        val level = input.textBlocks.firstOrNull { recognized ->
            entity.valueList.asSequence().map(NumberPatternMapper).any { it.containsMatchIn(recognized.normalizedText) }
        }?.originalText?.let { levelString ->
            // empty parts between separators count as digits-only, so they are skipped
            Regex("[ -]").split(levelString).firstOrNull { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }?.toInt()
        }

        if (level == null) {
            next()
            return
        }
        onRecognized()
        val entityList = listOf(entity)
        val newStoryEntity = if (storyPreferences.isStoryStageFilterEnabled()) {
            // For example, level 5 with stages 3, 5 and 8 keeps 5 and 8.
            val filteredStageList = entity.stageList.filter { it.stage >= level }
            if (filteredStageList.isEmpty()) {
                null
            } else {
                entity.copy(
                    stageList = filteredStageList
                )
            }
        } else {
            entity
        }
        analytics.logObject(this, "stage - $level; entity - ${entity.hint}")
        if (newStoryEntity == null) {
            analytics.logObject(this, "OMG NULL")
            analytics.logObject(this, "- entity $entity", 2)
        }
        analytics.logObject(this, "resultEntity - $newStoryEntity")

        val point = if (newStoryEntity != null) {
            StoryAndPointDomainEntity(
                pointArr = Array(4) { Point(0, 0) },
                storyEntity = newStoryEntity,
                stage = level
            )
        } else {
            null
        }
        // The result is validated with scanType ScanSite.DAILY, not the chain's own STORY_LEVEL
        // site.
        validatorInteractor.validate(
            StoryAndPointListDomainEntity(
                allHistoryList = entityList,
                storyAndPointList = listOfNotNull(point),
                screenshot = input.bitmap,
                scanType = ScanSite.DAILY
            )
        )
    }
}
