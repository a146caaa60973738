/*
 * Serves monster data parsed from two raw JSON resources, keeping each parsed list in memory and
 * mapping them, together with locations from the injected repository, into SimpleMonsterEntity
 * lists. getPlayers pulls from getMonsters and getMonsterNames, each of which parses its resource
 * when its cache is empty and stores the result under the mutex. refresh swaps in empty caches so
 * the next read parses again.
 */
package app.monster.repository

import android.content.res.Resources
import app.repository.LocationRepository
import app.repository.MonsterRepository
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameParseLambda
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkParseLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import monster.mapping.MonsterListMappingContinuation
import monster.mapping.MonsterMapperHolder
import monster.model.SimpleMonsterEntity
import java.util.concurrent.CopyOnWriteArrayList

class MonsterRawRepository(
    private val resources: Resources,
    private val json: Json,
    private val typeMonsterRepository: LocationRepository,
    private val domainMapper: MonsterMapperHolder
) : MonsterRepository {
    /**
     * Guards only the writes that replace the cache fields; the reads in getMonsters and
     * getMonsterNames take the current list without locking.
     */
    private val mutex = Mutex()

    // Parsed raw resources are cached until clear() is called
    private var monsterNetworkCache = CopyOnWriteArrayList<MonsterNetworkEntity>()
    private var monsterNameNetworkCache = CopyOnWriteArrayList<MonsterNameNetworkEntity>()

    override suspend fun refresh() {
        mutex.withLock {
            // Assigning new empty lists, rather than clearing the old ones, leaves any list
            // already returned to a caller unchanged.
            monsterNetworkCache = CopyOnWriteArrayList()
            monsterNameNetworkCache = CopyOnWriteArrayList()
        }
        // Locations are refreshed after the caches are reset, outside the lock.
        typeMonsterRepository.refresh()
    }

    override suspend fun getPlayers(): List<SimpleMonsterEntity> {
        val entities = getMonsters()
        val monsterNameNetworkEntities = getMonsterNames()
        val locations = typeMonsterRepository.getLocations()

        // Mapping runs on the IO dispatcher with both name and local name included.
        return withContext(Dispatchers.IO) {
            MonsterListMappingContinuation(
                entities,
                mapper = domainMapper,
                monsterNames = monsterNameNetworkEntities,
                monsterTypes = locations,
                includeName = true,
                includeLocalName = true
            ).invokeSuspend()
        }
    }

    override suspend fun getMonsters(): List<MonsterNetworkEntity> {
        val cached = monsterNetworkCache
        // An empty cache counts as not loaded, so a resource that parses to no entries is read and
        // parsed again on every call.
        if (cached.isNotEmpty()) return cached
        // The resource text is read on the caller's dispatcher; only parsing moves to IO.
        val text = CommonUtils.readRawResourceText(resources, R.raw.monster_value)
        return withContext(Dispatchers.IO) {
            MonsterNetworkParseLambda(json, text)
                .invoke()
        }.also { newPokemonList ->
            mutex.withLock {
                monsterNetworkCache = CopyOnWriteArrayList(newPokemonList)
            }
        }
    }

    override suspend fun getMonsterNames(): List<MonsterNameNetworkEntity> {
        val cached = monsterNameNetworkCache
        if (cached.isNotEmpty()) return cached
        val text = CommonUtils.readRawResourceText(resources, R.raw.monster_name)
        return withContext(Dispatchers.IO) {
            MonsterNameParseLambda(json, text)
                .invoke()
        }.also { newNames ->
            mutex.withLock {
                monsterNameNetworkCache = CopyOnWriteArrayList(newNames)
            }
        }
    }
}
