/*
 * Builds story domain entities from story hints, values and stories read through rawSource and
 * firebaseSource. The injected mapper joins them with monster names and locations from the two
 * other repositories. For each of two hint/value pairs, getProfiles uses the firebaseSource data
 * when its two versions agree and the rawSource data otherwise, and it rewrites every reward
 * monster against the monster catalogue. Results stay in memory: the list and its timestamp are
 * guarded by listMutex, and the single entity in cachedLevel is guarded by levelMutex. refresh()
 * empties both caches so the next calls fetch again.
 */
package app.monster.repository

import timber.log.Timber
import app.repository.LocationRepository
import app.repository.MonsterRepository
import app.repository.ProfileRepository
import app.story.mapper.StoryListNetworkToDomainMapper
import app.network.remote.StoryDataSource
import daily.StoryFirebaseSource
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueNetworkEntity
import story.entity.StoryDomainEntity
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * typeMonsterRepository is the LocationRepository whose getLocations() result is passed to every
 * mapper call.
 */
class StoryRepositoryImpl(
    private val storyListNetworkToDomainMapper: StoryListNetworkToDomainMapper,
    private val monsterRepository: MonsterRepository,
    private val typeMonsterRepository: LocationRepository,
    private val rawSource: StoryDataSource,
    private val firebaseSource: StoryFirebaseSource,
) : ProfileRepository {
    /**
     * Replacing the list with an empty one forces the next getProfiles to fetch again, because an
     * empty list is never served from cache.
     */
    override suspend fun refresh() {
        listMutex.withLock {
            storyList = CopyOnWriteArrayList()
        }
        // The dependent repositories are refreshed after the list is cleared, so the next mapping
        // reads monster names and locations only after their own refresh.
        typeMonsterRepository.refresh()
        monsterRepository.refresh()
        cachedLevel = null
    }

    override suspend fun getProfile(): StoryDomainEntity {
        // Once set, the level is kept until refresh() runs; it has no expiry, unlike the story list.
        cachedLevel?.run { return this }

        val hintsVersion = rawSource.getStoryHints()
        val values = rawSource.getStoryValues()
        val stories = rawSource.getStories()

        val monsters = monsterRepository.getMonsterNames()
        val types = typeMonsterRepository.getLocations()

        // single() throws unless the mapper returns exactly one entity, so getProfile fails
        // instead of choosing among several.
        val profile = storyListNetworkToDomainMapper
            .invoke(values, hintsVersion, stories, monsters, types)
            .single()

        levelMutex.withLock {
            cachedLevel = profile
        }

        return profile
    }

    override suspend fun getProfiles(): List<StoryDomainEntity> {
        // The cached list is reused for one hour.
        storyList
            .takeIf { it.isNotEmpty() && cacheTimestamp + TimeUnit.HOURS.toMillis(1) > System.currentTimeMillis() }
            ?.run { return this }

        // The rawSource results are read first because they are passed as arguments to the
        // matching firebaseSource calls.
        val remoteHintsVersion = rawSource.getStoryHintVersion()
        val remoteValues = rawSource.getLatestStoryValue()
        val firebaseHintsVersion = firebaseSource.getStoryHint(remoteHintsVersion)
        val firebaseValues = firebaseSource.getStoryValue(remoteValues)

        // The second pair is built the same way: each rawSource result feeds one firebaseSource
        // call.
        val firebaseHints = rawSource.getLatestStoryHint()
        val remoteHintsStateVersion = rawSource.getStoryValueVersion()
        val firebaseHint = firebaseSource.getStoryTodayHint(firebaseHints)
        val hintsStateVersion = firebaseSource.getStoryValueAlt(remoteHintsStateVersion)

        val stories = rawSource.getStories()

        // For example, versions 5 and 5 from firebaseSource select that pair, while 5 and 4 fall
        // back to remoteHintsVersion and remoteValues.
        val (hints, values) = getValidStory(
            firebaseHintsVersion,
            firebaseValues,
            remoteHintsVersion,
            remoteValues
        )

        // This pair is mapped first, and its positions win over the first pair wherever both have
        // the same position.
        val (hintsS, valuesS) = getValidStory(
            firebaseHint,
            hintsStateVersion,
            firebaseHints,
            remoteHintsStateVersion
        )

        val monsters = monsterRepository.getMonsterNames()
        val types = typeMonsterRepository.getLocations()
        // The positions in first decide which hints and values are filtered out of the first pair
        // below.
        val first = storyListNetworkToDomainMapper
            .invoke(valuesS, hintsS, stories, monsters, types)

        // Hints whose id, and values whose id, equal a position already mapped in first are
        // dropped, so each position comes from one source. With first at positions 1 and 2 and
        // hints 1, 2, 3, only hint 3 is mapped again.
        val hintsLast = hints.filterNot { first.any { st -> st.position == it.id } }
        val valuesLast = values.filterNot { first.any { st -> st.position == it.id } }

        // Monster names and locations are requested again for the second mapping call.
        val monsters2 = monsterRepository.getMonsterNames()
        val types2 = typeMonsterRepository.getLocations()
        val last = storyListNetworkToDomainMapper
            .invoke(valuesLast, hintsLast, stories, monsters2, types2)

        // In the returned list, entities mapped from the first pair come before those from the
        // second pair.
        val profiles = last + first

        listMutex.withLock {
            // A new list is assigned rather than the old one being mutated, so a list returned
            // earlier from the cache is left unchanged.
            storyList = CopyOnWriteArrayList(profiles)
        }
        // The timestamp is written after the list and outside the lock, and the one-hour check
        // compares it with the current time.
        cacheTimestamp = System.currentTimeMillis()
        return profiles
    }

    /**
     * Keeps the catalogue entry for the matching imageEnum but takes shiny and shadow from raw;
     * returns null when no imageEnum matches.
     */
    fun mergeMonster(
        raw: MonsterNetworkEntity,
        list: List<MonsterNetworkEntity>
    ) = list
        .find { it.imageEnum == raw.imageEnum }
        ?.copy(shiny = raw.shiny, shadow = raw.shadow)
        .also {
            // Only misses are logged: the imageEnum being searched for, every catalogue imageEnum,
            // the catalogue itself, the raw entity and the default locale language.
            if (it == null) {
                val old = "${raw.imageEnum}\n${list.map { e -> e.imageEnum }.joinToString()}" +
                    "\nnew ${list.joinToString()}\n\nold $raw\n${raw.imageEnum}" +
                    "\n\n${Locale.getDefault().language}"
                Timber.d("old = $old")
            }
        }

    private val listMutex = Mutex()
    /**
     * An empty list means nothing is cached, so an empty mapping result is fetched again on every
     * call.
     */
    private var storyList = CopyOnWriteArrayList<StoryDomainEntity>()
    /**
     * This stays 0 until the first getProfiles that reaches the fetch.
     */
    private var cacheTimestamp = 0L

    private val levelMutex = Mutex()
    /**
     * Null means not loaded: getProfile sets it and refresh() clears it.
     */
    private var cachedLevel: StoryDomainEntity? = null

    // Uses the first pair when both versions match, otherwise the second pair.
    suspend fun getValidStory(
        stateVersion: VersionNetworkEntity<StoryHintNetworkEntity>,
        stateValues: VersionNetworkEntity<StoryValueNetworkEntity>,
        versionHints: VersionNetworkEntity<StoryHintNetworkEntity>,
        versionValues: VersionNetworkEntity<StoryValueNetworkEntity>,
    ): Pair<List<StoryHintNetworkEntity>, List<StoryValueNetworkEntity>> = when (val pair =
        when (stateVersion.version) {
            // The two version fields are compared with equals; for example, hint version 7 and
            // value version 7 select the first pair.
            stateValues.version -> stateVersion to stateValues
            else -> versionHints to versionValues
        }) {
        else -> Pair(
            pair.first.values,
            pair.second.values
                .map { value ->
                    val monsters = monsterRepository.getMonsters()
                    // getMonsters() above runs once per value. Every quest reward monster is
                    // replaced by the result of mergeMonster, so a monster with no imageEnum match
                    // becomes null, while a null monster stays null.
                    value.copy(
                        stageList = value.stageList
                            .map { stage ->
                                stage.copy(
                                    questList = stage.questList
                                        .map { quest ->
                                            quest.copy(
                                                reward = quest.reward.copy(
                                                    monster = quest.reward.monster
                                                        ?.let { mergeMonster(it, monsters) }
                                                )
                                            )
                                        },
                                    rewardList = stage.rewardList
                                        .map {
                                            // Stage rewards get the same merge as quest rewards,
                                            // using the same catalogue read.
                                            it.copy(
                                                monster = it.monster
                                                    ?.let { raw -> mergeMonster(raw, monsters) }
                                            )
                                        }
                                )
                            }
                    )
                }
        )
    }
}
