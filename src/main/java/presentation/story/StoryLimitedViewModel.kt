/*
 * Shows stories whose end date is still in the future, ordered so the soonest end comes first.
 * When the model is created, it also starts a ticker state flow against itself.
 */
package presentation.story

import android.content.res.Resources
import app.animation.launchFrom
import app.repository.ProfileRepository
import app.story.StoryUIEntity
import app.ticker.TickerStateFlow
import preferences.SyncStore
import story.entity.StoryDomainEntity
import story.ui.StoryRewardMapper

class StoryLimitedViewModel(
    resources: Resources,
    storyRepository: ProfileRepository,
    mapper: StoryRewardMapper,
    preferences: SyncStore
) : BaseStoryViewModel(resources, storyRepository, mapper, preferences) {

    private val lifecycleObserver: TickerStateFlow = TickerStateFlow()

    init {
        // Runs once, when the model is created, and ties the ticker to this model.
        lifecycleObserver.start(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun updateStoryEntity() {
        launchFrom {
            // The time is read on each call, so a story whose end has passed drops out the next
            // time the list is filtered. A null end date becomes 0, which is always below now, so
            // undated stories never show here. Paid stories pass only when isPurchased is true;
            // for example, paidRequired true with isPurchased false is dropped.
            val time = System.currentTimeMillis()
            // Stories whose end date has not passed yet
            storyLiveData.postValue(StoryUIEntity.filter.filter(storyList) {
                (it.titleEntity.endDate ?: 0) >= time && (!it.titleEntity.paidRequired || it.titleEntity.paidRequired == isPurchased)
            })
        }
    }

    override fun sortStories(originalList: List<StoryDomainEntity>) = originalList.sortedWith(StoryLimitedComparator())

    class StoryLimitedComparator : Comparator<StoryDomainEntity> {
        override fun compare(o1: StoryDomainEntity, o2: StoryDomainEntity): Int {
            // Falls back to position when there is no end date. For example, a story at position 3
            // sorts ahead of one ending at 5000 ms, because the order is ascending.
            val leftEndDate = o1.endDateMillis ?: o1.position.toLong()
            val rightEndDate = o2.endDateMillis ?: o2.position.toLong()
            return compareValues(leftEndDate, rightEndDate)
        }
    }

}
