/*
 * Recognizer step for the story scan site. It loads story profiles and runs each recognized text
 * block through StoryBlockMatcher and then StoryEntityMapper. Any results go to the validator. If
 * nothing is found, control passes to the next recognizer through nextAction; otherwise
 * afterAction runs and validation follows. storyPreferences and analytics are public so the
 * matcher and mapper can reach them through this instance.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import recognition.RecognitionInput
import app.log.Logger
import logging.EventLogger
import app.ocr2.SuspendConsumer
import app.preferences.AppPreferences
import preferences.SyncStore
import app.repository.ProfileRepository
import tracing.TraceFactory
import app.validator.Validator
import dagger.Reusable
import javax.inject.Inject
import scanning.ScanSite
import story.entity.StoryAndPointDomainEntity
import story.entity.StoryAndPointListDomainEntity
import story.entity.StoryDomainEntity

@Reusable
internal class StoryTextRecognizerChain @Inject constructor(
  appPreferences: AppPreferences,
  nextRecognizerChain: @JvmSuppressWildcards SuspendConsumer<RecognitionInput>,
  clickAnalytics: EventLogger,
  performance: TraceFactory,
  val storyPreferences: @JvmSuppressWildcards SyncStore,
  private val storyRepository: ProfileRepository,
  private val validatorInteractor: Validator<StoryAndPointListDomainEntity>,
  val analytics: Logger,
) : BaseRecognizerChain<RecognitionInput>(appPreferences, nextRecognizerChain, clickAnalytics, analytics, "Chain_Story", ScanSite.STORY, performance) {

  override suspend fun performChain(
    input: RecognitionInput,
    nextAction: suspend () -> Unit,
    afterAction: () -> Unit
  ) {
    val hints: List<StoryDomainEntity> = storyRepository.getProfiles()
    // The sequence is lazy, so matching and mapping happen block by block only when toList runs.
    // Blocks that yield null are dropped after each of the two steps.
    val entities: List<StoryAndPointDomainEntity> = input.textBlocks.asSequence()
      .mapIndexed(StoryBlockMatcher(this, input, hints))
      .filterNotNull()
      .map(StoryEntityMapper(this))
      .filterNotNull()
      .toList()

    // allHistoryList carries every loaded profile, not only the matched ones.
    val validatableEntity = StoryAndPointListDomainEntity(
      allHistoryList = hints,
      storyAndPointList = entities,
      screenshot = input.bitmap,
      scanType = ScanSite.STORY
    )

    // An empty result hands the input to the next chain and returns, so the validator is not
    // called and afterAction does not run.
    if (validatableEntity.storyAndPointList.isEmpty()) {
      nextAction()
      return
    }

    // afterAction runs before validation starts.
    afterAction()
    validatorInteractor.validate(validatableEntity)
  }

}
