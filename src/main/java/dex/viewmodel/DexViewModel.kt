/*
 * Fetches monster entities from the repository, sorts them by dex number and publishes the list
 * through LiveData. A loading flag brackets each fetch, and the first fetch starts when the view
 * model is constructed.
 */
package dex.viewmodel

import androidx.lifecycle.MutableLiveData

import app.coroutines.launchTask

import app.repository.MonsterRepository

import app.ui2.BaseViewModel

import monster.model.SimpleMonsterEntity

class DexViewModel(private val monsterRepository: MonsterRepository) :
    BaseViewModel() {

    /**
     * Starts true so observers see a loading state before the first fetch started in init
     * completes.
     */
    val isUpdating = MutableLiveData(true)
    val monsters = MutableLiveData<List<SimpleMonsterEntity>>()

    init {
        updateAll()
    }

    fun updateAll() {
        launchTask {
            val players = monsterRepository.getPlayers()
            // Ascending dex order; sortedWith is stable, so entries with equal dex numbers keep
            // the repository's order.
            monsters.value = players.asSequence().sortedWith(MonsterIdComparator()).toList()
        }.also {
            // The updating flag is raised before the job runs and cleared once it completes
            it.preStart = { isUpdating.value = true }
            it.start { isUpdating.value = false }
        }
    }

    private class MonsterIdComparator : Comparator<SimpleMonsterEntity> {
        override fun compare(p1: SimpleMonsterEntity, p2: SimpleMonsterEntity) =
            p1.dexNumber.compareTo(p2.dexNumber)
    }

}
