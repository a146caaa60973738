/*
 * Builds the story overlay. Domain stories are mapped to UI entities on the Default dispatcher.
 * Titles or stages are then marked expanded by matching entries in date by position. A vertical
 * offset is worked out from today's flag, the first entry's first point and the ads purchase
 * state. The window handler then receives the entity with its layout params, the retention day is
 * logged, and the trace is invoked to close it.
 */
package app.story.view

import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.lornetec.analytics.DurationAnalytics
import com.lornetec.pocketquest.R
import app.story.StoryAndLayoutParamsUIEntity
import app.story.StoryUIEntity
import app.util3.CommonUtils
import app.window.StoryWindowHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.createLayoutParams
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import preferences.SyncStore
import story.entity.StoryAndPointDomainEntity
import story.entity.StoryDomainEntity
import story.ui.StoryRewardMapper
import story.ui.toStoryUi
import tracing.TraceFactory

class StoryViewCreator(
    resources: Resources,
    private val mapper: StoryRewardMapper,
    private val purchaseRepository: PurchaseRepository,
    private val storyPreferences: SyncStore,
    private val appPreferencesRepository: AppPreferences,
    private val durationAnalytics: DurationAnalytics,
    private val storyViewWindowHandler: StoryWindowHandler,
    private val performance: TraceFactory
) {

    private val shadowDrawable: Drawable
    private val windowOffset: Int

    /**
     * Both values are in pixels and are read once at construction; windowOffset is the rect_height
     * dimension plus the status bar height.
     */
    init {
        shadowDrawable = resources.getDrawable(R.drawable.ic_background_shadow, null)
        windowOffset = resources.getDimensionPixelSize(R.dimen.rect_height)
            .plus(CommonUtils.getStatusBarHeight(resources))
    }

    suspend fun create(
        hints: List<StoryDomainEntity>,
        date: List<StoryAndPointDomainEntity>
    ) {
        val trace = performance.startTrace("Creator_Story")
        val storyEntities = date.map(StoryAndPointDomainEntity::storyEntity)
        val enabled = storyPreferences.isStoryMonsterNameEnabled()
        // The mapping runs on Dispatchers.Default, and later steps resume in the caller's context.
        val stories: List<StoryUIEntity> = withContext(Dispatchers.Default) {
            mapper.toStoryUi(
                storyEntities, shadowDrawable, enabled, hints
            )
        }

        stories.forEach { story ->
            if (story.isPending()) {
                // A pending story is expanded when the entry at its position has a
                // non-null stage, and the plain check is then skipped.
                if (date.firstOrNull { it.storyEntity.position == story.titleEntity.position }?.stage != null) {
                    story.titleEntity.expanded = true
                    return@forEach
                }
            }

            // The entry must match on position and its stage list must contain the story's stage;
            // the stage is expanded when that entry's stage equals it, for example stage 3 against
            // stage 3.
            if (story.isPlain()) {
                val currentStage = story.stageEntity
                date.firstOrNull { data -> data.storyEntity.position == story.titleEntity.position &&
                            data.storyEntity.stageList.any {
                                currentStage != null && it.stage == currentStage.stage
                            } }
                    ?.stage
                    ?.let { now ->
                        if (story.stageEntity?.stage ?: -1 == now) {
                            story.stageEntity?.expanded = true
                        }
                    }
            }
        }

        // Any entry flagged today gives 0; otherwise date and its first pointArr must be
        // non-empty, or first() throws.
        val y = when {
            date.any { it.storyEntity.today } -> 0
            else -> {
                date.first().pointArr.first().y
            }
        }

        val hide = purchaseRepository.isAdsPurchased()
        // With windowOffset 200 and ads not purchased, y 350 gives 150 and y 150 gives 0; with ads
        // purchased the offset is y itself.
        val offset = if (hide) y else
            if (y > windowOffset) y - windowOffset else 0

        // Only the second argument varies: it is the offset when ads are purchased and 0
        // otherwise.
        val storyLayoutParams = createLayoutParams(0, if (hide) offset else 0, -1, 0, 24)

        val recyclerLayoutParams = createLayoutParams(0, 0, -1, -1, 16)

        val layout = StoryAndLayoutParamsUIEntity(offset, storyLayoutParams, recyclerLayoutParams, stories)
        storyViewWindowHandler.createViews(layout)
        // The retention day is recorded first and then logged under the returned key.
        val userKey = appPreferencesRepository.recordRetentionDay()
        durationAnalytics.logUserRetentionDays(userKey)
        trace()
    }
}
