/*
 * Refreshes rockets from the repository, maps them with the monster-number flag, filters them,
 * fills hintless rockets with placeholder monsters and publishes the result to rockets.
 * loadingState is true while a load runs. The placeholder copies the first monster of the first
 * rocket whose first reward list is non-empty, with its name replaced by an empty string and its
 * icon by IconSupplier in a themed context. A call while an update is active is ignored.
 */
package app.overlay

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.coroutines.lazyJob
import reward.RewardImage as MonsterUiEntity
import app.prefs.RocketPreferences
import app.prefs.ThemePreferences
import app.repository.ItemRepository
import app.rocket.RocketUIEntity as RocketUiEntity
import rocket.ui.mapper.MapperDependencies
import app.splitinstall.DialogFactory
import app.ui2.BaseViewModel
import app.cache.key.ObjectKey
import com.lornetec.pocketquest.data.type.RocketType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class RocketViewModel(
    private val rocketRepository: ItemRepository,
    private val rocketPreferences: RocketPreferences,
    private val themePreferences: ThemePreferences,
    private val scopeWithLooper: CoroutineScope,
    private val mapper: MapperDependencies
) : BaseViewModel() {

    /**
     * Never cancelled here; a new job is only created once the previous one is no longer active.
     */
    private var updateJob: Job? = null

    val loadingState = MutableLiveData(true)
    val rockets = MutableLiveData<List<RocketUiEntity>>()

    /**
     * The context is used only to build the themed context for placeholder icons.
     */
    fun updateAll(context: Context) {
        if (updateJob?.isActive == true) {
            return
        }
        updateJob = lazyJob {
            rocketRepository.refresh()
            val items = rocketRepository.getItems()
            val mapperResult = mapper.invoke(items, rocketPreferences.isMonsterNumberEnabled())
            // Null unless some rocket has hints and its first hint slot is non-empty; that first
            // monster's data becomes the template for placeholders.
            val defaultMonsterList = mapperResult
                .firstOrNull { it.rewardLists.firstOrNull()?.isNotEmpty() == true }
                ?.rewardLists?.first()?.first()?.transformation
            val themedContext = DialogFactory.createThemedContext(context, themePreferences)
            val showGrunts = rocketPreferences.isRelevantVisible()

            // && binds tighter than ||, so rockets with hints are always kept, and grunts without
            // hints are kept only when isRelevantVisible is false; a grunt with no hints and the
            // flag true is dropped.
            val uiResult = mapperResult
                .filter { it.rocketType == RocketType.GRUNT && !showGrunts || it.rewardLists.isNotEmpty() }
                .map {
                    // Rockets without hints get a placeholder monster in every slot when a template exists
                    if (it.rewardLists.isEmpty() && defaultMonsterList != null) {
                        // Keeps the template's other fields but swaps the name for a lazy empty
                        // string.
                        val map = defaultMonsterList.copy(
                            name = lazy(supplier)
                        )
                        // The cache key is "unknown" followed by the template's number, so every
                        // placeholder from one load shares it.
                        val defaultRocketMonsterEntity = listOf(
                            MonsterUiEntity(
                                map,
                                lazy(IconSupplier(themedContext)),
                                ObjectKey("unknown" + map.number),
                                it.monsterTypeList
                            )
                        )

                        // All three slots reference the same one-element list.
                        it.copy(
                            rewardLists = listOf(defaultRocketMonsterEntity, defaultRocketMonsterEntity, defaultRocketMonsterEntity)
                        )
                    } else {
                        it
                    }
                }

            // This result reaches rockets through onEachNext.
            uiResult
        }
        .doOnPreStart {
            loadingState.value = true
        }
        .onEachNext(rockets::setValue)
        .doOnCompletionMain {
            loadingState.value = false
        }
        .start()
    }
}
