/*
 * Builds the list of daily entries, caches it, and hands it out through two calls. Hint and value
 * data are fetched from a raw source and from a remote source, and the remote pair is used only
 * when its versions line up. Each value's monster references are swapped for full monster records,
 * then everything is mapped to domain entities. There are two caches, each kept for one hour: one
 * holds the mapped list, the other a copy where entry 10005 is tagged with a config version.
 * getEntries builds on the getFavorites path, so a stale first cache reloads both.
 */
package app.monster.repository

import app.daily.mapper.DailyMapperDependencies
import app.domain.DailyDomainEntity
import daily.DailyRepository
import app.network.remote.DailyDataSource
import app.repository.ListingRepository
import app.repository.LocationRepository
import app.repository.MonsterRepository
import app.storage.IntSource
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DailyRepositoryImpl(
    private val dailyNetworkToDomainMapper: DailyMapperDependencies,
    private val monsterRepository: MonsterRepository,
    private val typeMonsterRepository: LocationRepository,
    private val rawSource: DailyDataSource,
    private val firebaseSource: DailyRepository,
    private val commonConfigRepository: IntSource
) : ListingRepository {

    /**
     * Guards the writes of cachedDailyList and lastSyncTime done by resetCache and loadDailyList.
     */
    private val mutex = Mutex()

    private var cachedDailyList: CopyOnWriteArrayList<DailyDomainEntity> = CopyOnWriteArrayList()
    /**
     * The list is reused while the current time is below this value plus one hour; for example, if
     * it was built at 1,000,000 ms, it is reused until 4,600,000 ms.
     */
    private var lastSyncTime = 0L

    private var cachedDailyListForDaily: CopyOnWriteArrayList<DailyDomainEntity> = CopyOnWriteArrayList()
    private var lastDailyListTime = 0L

    override suspend fun refresh() {
        resetCache()
    }

    /**
     * An empty list fails the isNotEmpty check, so the next load fetches again whatever
     * lastSyncTime holds; monsters are refreshed too, so references resolve against current data.
     */
    private suspend fun resetCache() {
        mutex.withLock {
            cachedDailyList = CopyOnWriteArrayList()
        }
        monsterRepository.refresh()
    }

    override suspend fun getEntries(): List<DailyDomainEntity> {
        return loadDailyListForDaily()
    }

    override suspend fun getFavorites(): List<DailyDomainEntity> {
        return loadDailyList()
    }

    private suspend fun loadDailyList(): List<DailyDomainEntity> {
        // An empty result is never served from cache, so an empty build is fetched again on every
        // call.
        if (cachedDailyList.isNotEmpty() && (lastSyncTime + TimeUnit.HOURS.toMillis(1L)) > (System.currentTimeMillis())) return cachedDailyList

        val rawHints = rawSource.getDailyHints()
        val rawValues = rawSource.getDailyValues()

        val firebaseHints = firebaseSource.getDailyHint(rawHints)
        val firebaseValues = firebaseSource.getDailyValue(rawValues)

        val hints: VersionNetworkEntity<DailyHintNetworkEntity>
        val values: VersionNetworkEntity<DailyValueNetworkEntity>

        // Remote data is only used when its values were built for the same hints version
        if (firebaseHints.version != firebaseValues.versionDependency) {
            hints = rawHints
            values = rawValues
        } else {
            hints = firebaseHints
            values = firebaseValues
        }

        val resolvedValues = values.values.map {
            // Monsters are fetched once per value entry, and a reference matches the first monster
            // with the same imageEnum.
            val monsterList = monsterRepository.getMonsters()
            it.copy(
                _args = it.resolvedArgs.mapValues { entry ->
                    entry.value.mapNotNull { monsterNetworkEntity ->
                        val monster = monsterList.firstOrNull { it.imageEnum == monsterNetworkEntity.imageEnum }
                        // Unmatched references are logged and dropped by mapNotNull, so an
                        // argument list can shrink or become empty.
                        if (monster == null) {
                            val monsterImages = monsterList.map { it.imageEnum }.joinToString()
                            val oldMonsters = entry.value.joinToString()
                            val oldImages = entry.value.map { it.imageEnum }.joinToString()
                            val language = Locale.getDefault().language
                            val old = "${monsterNetworkEntity.imageEnum}\n$monsterImages\nold $oldMonsters\n$oldImages\n\n$language"
                            Timber.e("old = $old")
                            null
                        } else {
                            // The stored monster is kept, but date, shiny and shadow come from the
                            // network reference.
                            monster.copy(date = monsterNetworkEntity.date, shiny = monsterNetworkEntity.shiny, shadow = monsterNetworkEntity.shadow)
                        }
                    }
                }
            )
        }

        val monsterNames = monsterRepository.getMonsterNames()
        val locations = typeMonsterRepository.getLocations()
        // The mapping runs on Dispatchers.Default rather than on the caller's dispatcher.
        val resultList = withContext(Dispatchers.Default) {
            dailyNetworkToDomainMapper.map(hints.values, resolvedValues, monsterNames, locations)
        }

        // The list and its timestamp are set together under the lock after a build succeeds.
        mutex.withLock {
            cachedDailyList = CopyOnWriteArrayList(resultList)
            lastSyncTime = System.currentTimeMillis()
        }
        return resultList
    }

    private suspend fun loadDailyListForDaily(): List<DailyDomainEntity> {
        // The same one-hour, non-empty rule applies to the second cache.
        if (cachedDailyListForDaily.isNotEmpty() && (lastDailyListTime + TimeUnit.HOURS.toMillis(1L)) > (System.currentTimeMillis())) return cachedDailyListForDaily

        // With no config version, the plain list is returned unstored if this cache is empty;
        // otherwise the old cache is returned even after the hour.
        val version = commonConfigRepository.read() ?: run {
            if (cachedDailyListForDaily.isEmpty()) {
                return loadDailyList()
            } else return cachedDailyListForDaily
        }

        // loadDailyList has just filled or confirmed cachedDailyList, so the lookups of entries -2
        // and -1 below read this same list.
        val result = loadDailyList()
            .map { item ->
                if (item.id == 10005) {
                    // Entry 10005 ends together with the later of entries -2 and -1 unless it is an event
                    val hint = cachedDailyList.firstOrNull { it.id == -2 }
                    val left = cachedDailyList.firstOrNull { it.id == -1 }
                    // A missing entry counts as 0; for example, if -2 ends at 5000 and -1 is
                    // absent, 10005 ends at 5000, while event entries get 0.
                    val hintFeb = hint?.endTimeMillis ?: 0L
                    val leftFeb = left?.endTimeMillis ?: 0L
                    item.copy(
                        hint = item.hint + " #$version",
                        endTimeMillis = if (item.event) 0L else maxOf(hintFeb, leftFeb)
                    )
                } else item
            }
        // This cache and its timestamp are written without the mutex.
        cachedDailyListForDaily = CopyOnWriteArrayList(result)
        lastDailyListTime = System.currentTimeMillis()
        return result
    }
}
