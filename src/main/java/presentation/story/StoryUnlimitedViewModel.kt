/*
 * Shows stories that have no end date, sorted by position from highest to lowest. It loads the
 * repository's profile list plus one extra profile.
 */
package presentation.story

import android.content.res.Resources
import app.animation.launchFrom
import app.repository.ProfileRepository
import app.story.StoryUIEntity
import preferences.SyncStore
import story.entity.StoryDomainEntity
import story.ui.StoryRewardMapper

class StoryUnlimitedViewModel(
    resources: Resources,
    storyRepository: ProfileRepository,
    mapper: StoryRewardMapper,
    preferences: SyncStore
) : BaseStoryViewModel(resources, storyRepository, mapper, preferences) {

    override fun updateStoryEntity() {
        launchFrom {
            // Stories without an end date
            storyLiveData.postValue(StoryUIEntity.filter.filter(storyList) {
                // A paid story passes only when isPurchased is true. Stories that are not paid
                // always pass.
                it.titleEntity.endDate == null && (!it.titleEntity.paidRequired || it.titleEntity.paidRequired == isPurchased)
            })
        }
    }

    override fun sortStories(originalList: List<StoryDomainEntity>) = originalList.sortedWith(StoryUnlimitedComparator())

    override suspend fun loadStories(): List<StoryDomainEntity> {
        // Copies the list into a mutable one and appends the single profile from getProfile.
        // Sorting afterwards moves that profile to its place by position.
        val list = storyRepository.getProfiles().toMutableList()
        list.add(storyRepository.getProfile())
        return list
    }

    class StoryUnlimitedComparator : Comparator<StoryDomainEntity> {
        /**
         * Comparing o2 before o1 gives descending position; for example, positions 1, 5, 3 become
         * 5, 3, 1.
         */
        override fun compare(o1: StoryDomainEntity, o2: StoryDomainEntity) = compareValues(o2.position, o1.position)
    }

}
