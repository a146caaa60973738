/*
 * Loads rocket lineups from bundled raw JSON resources, one file per RocketType, and caches the
 * built domain list per file for one hour. For a file, value entries are read and their grunt
 * monster lists rebuilt from the monster repository's data, and hint entries are read in a
 * locale-dependent variant. The injected mapper then combines both with monster names and
 * locations. Results are filtered to entries active at the current time, and for each id only the
 * smallest nonzero range survives. refresh drops the cache and then refreshes the two dependent
 * repositories.
 */
package app.monster.repository

import app.log.Logger
import android.content.res.Resources
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterRocketNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.rocket.RocketHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.rocket.RocketValueNetworkEntity
import com.lornetec.pocketquest.data.type.RocketType
import app.util3.CommonUtils
import app.rocket.domain.RocketDomainEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import rocket.mapper.RocketNetworkMapperHolder
import app.repository.ItemRepository
import app.repository.MonsterRepository
import app.repository.LocationRepository
import timber.log.Timber
import util.AppUtils
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class RocketRawRepository(
    private val resources: Resources,
    private val json: Json,
    private val logAnalytics: Logger,
    private val rocketListNetworkToDomainMapper: RocketNetworkMapperHolder,
    private val monsterRepository: MonsterRepository,
    private val typeMonsterRepository: LocationRepository,
) : ItemRepository {
    /**
     * Held only while the cache is written or replaced; reads go straight to the concurrent maps
     * without it.
     */
    private val mutex = Mutex()
    /**
     * Keyed by the RocketType file name; refresh swaps in a new map instead of clearing this one.
     */
    private var rocketListCache = ConcurrentHashMap<String, CopyOnWriteArrayList<RocketDomainEntity>>()
    /**
     * Not reset by refresh, but a missing cache entry forces a reload regardless of the stored
     * time.
     */
    private var lastFetchTimes = ConcurrentHashMap<String, Long>()

    override suspend fun refresh() {
        // Swapping in an empty map makes every file reload the next time it is requested.
        mutex.withLock {
            rocketListCache = ConcurrentHashMap()
        }
        typeMonsterRepository.refresh()
        monsterRepository.refresh()
    }

    /**
     * Walks RocketType.values in declaration order and concatenates the results, so each file may
     * trigger its own reload.
     */
    override suspend fun getItems(): List<RocketDomainEntity> =
        RocketType.values().map {
            getItemsByCategory(it.fileName)
        }.flatten()

    override suspend fun getItemsByCategory(fileName: String): List<RocketDomainEntity> {
        logAnalytics.logObject(this, fileName)
        val currentTimeMillis = System.currentTimeMillis()
        val resultCache = rocketListCache[fileName].orEmpty()
        // Reloads when nothing is cached or the last fetch is at least one hour old. For example,
        // a fetch at 1 000 000 ms is stale for a request at 4 600 000 ms. A missing time counts as
        // 0, which is always stale.
        val rockets = if (resultCache.isEmpty() || (lastFetchTimes[fileName] ?: 0L) + TimeUnit.HOURS.toMillis(1) <= System.currentTimeMillis()) {
            // Fetch each specific file
            val valueEntityList = getRocketValueEntityList(fileName)
            val hintEntityList = getRocketHintEntityList(fileName)

            val combineEntityList = rocketListNetworkToDomainMapper.map(
                valueEntityList.values,
                hintEntityList.values,
                monsterRepository.getMonsterNames(),
                typeMonsterRepository.getLocations(),
            )
            // The list and its fetch time are stored together under the lock; the stored time is
            // the one taken before loading began.
            mutex.withLock {
                rocketListCache[fileName] = CopyOnWriteArrayList(combineEntityList)
                lastFetchTimes[fileName] = currentTimeMillis
            }
            combineEntityList
        } else {
            resultCache
        }
        // A start or end of 0 means open-ended; otherwise both bounds are exclusive.
        val activeRockets = rockets.asSequence()
            .filter {
                it.startMillis == 0L || currentTimeMillis > it.startMillis
            }
            .filter {
                it.endMillis == 0L || currentTimeMillis < it.endMillis
            }
            .toList()
        // of the entries with a range, keep only the one with the smallest range per rocket
        return activeRockets
            .filter {
                // Entries with range 0 are always kept. An entry with a range stays only if it
                // equals the smallest nonzero range among active entries with the same id. For
                // example, ranges 5, 3, 3 and 0 for one id keep both 3s and the 0.
                val itMinRange = it.range
                if (itMinRange != 0L) {
                    itMinRange == activeRockets.asSequence()
                        .filter { itValue -> itValue.id == it.id }
                        .filter { itValue -> itValue.range != 0L }
                        .map { itValue -> itValue.range }
                        .minOrNull()
                } else {
                    true
                }
            }
    }

    /**
     * Rebuilds each rocket monster from the first monster whose imageEnum matches its image,
     * keeping shiny, shadow and caught from the rocket entry; unmatched entries are dropped.
     */
    private fun mergeMonsters(
        list: List<List<MonsterRocketNetworkEntity>>,
        monsters: List<MonsterNetworkEntity>
    ) = list.map { monsterRockets ->
        monsterRockets.mapNotNull { monsterRocket ->
            val monster = monsters.firstOrNull { monster ->
                monster.imageEnum == monsterRocket.image
            } ?: return@mapNotNull null
            MonsterRocketNetworkEntity(
                number = monster.number,
                image = monster.imageEnum,
                typeList = monster.typeList,
                shiny = monsterRocket.shiny,
                shadow = monsterRocket.shadow,
                galar = monster.galar,
                alola = monster.alola,
                caught = monsterRocket.caught
            )
        }
    }

    private suspend fun getRocketHintEntityList(fileName: String): VersionNetworkEntity<RocketHintNetworkEntity> {
        val locale = Locale.getDefault()
        val onlyTranslate = AppUtils.isPortugueseBrazil(locale)
        // en is true for unsupported locales; then the plain hint resource is tried first,
        // otherwise the origin resource.
        val en = !AppUtils.isSupportedLanguage(locale)
        val resourcesLocale = resources.configuration.locales[0]
        val language = locale.language
        val country = locale.country
        logAnalytics.logObject(this, "Rocket hint $fileName; onlyTranslate=$onlyTranslate; en=$en; resources=$resourcesLocale; locale=$language-$country")
        val rocket = RocketType.fromFileName(fileName)
        // On any parse or read failure the origin resource is read instead; the error is logged
        // only when en is false, and a failure in that fallback propagates to the caller.
        return runCatching  {
            CommonUtils.readRawResourceText(
                resources,
                if (en) rocket.fileHintRawRes else rocket.fileHintRawOriginRes
            ).let {
                RocketHintNetworkEntity.parseRocketHint(json, it)
            }
        }.onFailure {
            if (!en) Timber.e(it)
        }.getOrElse {
            CommonUtils.readRawResourceText(
                resources,
                rocket.fileHintRawOriginRes
            ).let {
                RocketHintNetworkEntity.parseRocketHint(json, it)
            }
        }
    }

    /**
     * Keeps version and versionDependency from the parsed file and rebuilds both grunt lists
     * against the full monster list.
     */
    private suspend fun getRocketValueEntityList(fileName: String): VersionNetworkEntity<RocketValueNetworkEntity> {
        val monsters = monsterRepository.getMonsters()
        val rocket = RocketType.fromFileName(fileName)
        return CommonUtils.readRawResourceText(
            resources,
            rocket.fileValueRawRes
        ).let {
            RocketValueNetworkEntity.parseRocketValue(json, it)
        }.let {
            VersionNetworkEntity(
                it.version,
                it.versionDependency,
                it.values.map { value ->
                    value.copy(
                        gruntMale = mergeMonsters(value.gruntMale, monsters),
                        gruntFemale = mergeMonsters(value.gruntFemale, monsters),
                    ).apply {
                        // Tags each value with the RocketType its file belongs to.
                        this.rocketType = rocket
                    }
                },
            )
        }
    }

}
