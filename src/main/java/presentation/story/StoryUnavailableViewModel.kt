/*
 * Shows stories whose end date has already passed, with the most recently ended first. It uses the
 * shared load and purchase-flag handling from the base model.
 */
package presentation.story

import android.content.res.Resources
import app.animation.launchFrom
import app.repository.ProfileRepository
import app.story.StoryUIEntity
import preferences.SyncStore
import story.entity.StoryDomainEntity
import story.ui.StoryRewardMapper

class StoryUnavailableViewModel(
    resources: Resources,
    storyRepository: ProfileRepository,
    mapper: StoryRewardMapper,
    preferences: SyncStore
) : BaseStoryViewModel(resources, storyRepository, mapper, preferences) {

    override fun updateStoryEntity() {
        launchFrom {
            // A null end date becomes Long.MAX_VALUE, which is never below now, so undated stories
            // are left out. Paid stories still need isPurchased to be true.
            val time = System.currentTimeMillis()
            // Stories whose end date has already passed
            storyLiveData.postValue(StoryUIEntity.filter.filter(storyList) {
                (it.titleEntity.endDate ?: Long.MAX_VALUE) < time && (!it.titleEntity.paidRequired || it.titleEntity.paidRequired == isPurchased)
            })
        }
    }

    override fun sortStories(originalList: List<StoryDomainEntity>) = originalList.sortedWith(StoryUnavailableComparator())

    class StoryUnavailableComparator : Comparator<StoryDomainEntity> {
        override fun compare(o1: StoryDomainEntity, o2: StoryDomainEntity): Int {
            // Arguments are swapped compared with the limited comparator, so the order is
            // descending. For example, an end of 9000 sorts before an end of 4000, and position
            // stands in when there is no end date.
            val leftEndDate = o2.endDateMillis ?: o2.position.toLong()
            val rightEndDate = o1.endDateMillis ?: o1.position.toLong()
            return compareValues(leftEndDate, rightEndDate)
        }
    }

}
