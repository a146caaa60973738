/*
 * Loads story profiles once, when the model is created, and orders them with the subclass's
 * sortStories. It then maps them to UI rows, using the shadow drawable and the stored monster-name
 * setting, and asks the subclass to publish a filtered list. The purchase flag is read from
 * SyncStore at start and kept current by the store listener, and every subclass filter reads it.
 * The listener is removed in onCleared.
 */
package presentation.story

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.lornetec.pocketquest.R
import app.animation.launchFrom
import app.repository.ProfileRepository
import app.story.StoryUIEntity
import app.ui2.BaseViewModel
import preferences.SyncStore
import story.entity.StoryDomainEntity
import story.ui.StoryRewardMapper
import story.ui.toStoryUi

abstract class BaseStoryViewModel(
    resources: Resources,
    protected val storyRepository: ProfileRepository,
    private val mapper: StoryRewardMapper,
    private val preferences: SyncStore
) : BaseViewModel() {

    val storyLiveData = MutableLiveData<List<StoryUIEntity>>()
    /**
     * Full mapped list. It stays empty until the init load finishes, so a filter that runs before
     * then publishes an empty list.
     */
    var storyList: List<StoryUIEntity> = emptyList()
    /**
     * Starts with the stored value. After that, only the preference listener changes it.
     */
    var isPurchased = preferences.isStoryPaidFilterEnabled()

    val shadowDrawable: Drawable = resources.getDrawable(R.drawable.ic_background_shadow, null)

    // Re-filters the stories whenever the stored purchase flag changes
    private val preferenceListener = preferences.registerListener {
        isPurchased = it
        updateStoryEntity()
    }

    init {
        launchFrom {
            // Sorting is done on the domain entities before mapping, so the UI list keeps the
            // subclass order and the filters only remove rows from it.
            val storyDomainEntityList = sortStories(loadStories())
            storyList = mapper.toStoryUi(storyDomainEntityList, shadowDrawable, preferences.isStoryMonsterNameEnabled(), storyDomainEntityList)
            updateStoryEntity()
        }
    }

    override fun onCleared() {
        // Unregisters the listener so that the store no longer calls back into this model after it
        // is cleared.
        preferences.unregisterListener(preferenceListener)
        super.onCleared()
    }

    /**
     * Publishes a filtered view of storyList; runs after the initial load, on each
     * purchase-flag change and when a row of the tab's list opens or folds.
     */
    abstract fun updateStoryEntity()

    protected abstract fun sortStories(originalList: List<StoryDomainEntity>): List<StoryDomainEntity>

    open suspend fun loadStories(): List<StoryDomainEntity> = storyRepository.getProfiles()

}
