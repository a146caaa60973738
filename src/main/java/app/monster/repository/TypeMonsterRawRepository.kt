/*
 * Loads monster type data from two bundled raw JSON resources, values and locale-dependent hints,
 * and maps them together into domain entities kept in memory. getLocations parses only while the
 * cache is empty and returns the cached list otherwise. refresh empties the cache so the next call
 * parses again. Both go through one mutex, so a refresh cannot interleave with a load.
 */
package app.monster.repository

import android.content.res.Resources
import app.log.Logger
import app.monster.mapping.MonsterMapperContext
import app.monster.mapping.mapMonsterList
import app.monster.type.MonsterTypeDomainEntity
import app.repository.LocationRepository
import util.AppUtils
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.data.raw.entity.monster.type.TypeMonsterHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.type.TypeMonsterValueNetworkEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class TypeMonsterRawRepository(
    private val logAnalytics: Logger,
    private val resources: Resources,
    private val json: Json,
    private val typeMonsterListNetworkToDomainMapper: MonsterMapperContext,
) : LocationRepository {
    /**
     * Held across the whole parse in getLocations, so concurrent first callers wait and then reuse
     * one result instead of parsing in parallel.
     */
    private val mutex = Mutex()

    private var cachedMonsterTypeDomainList = CopyOnWriteArrayList<MonsterTypeDomainEntity>()

    override suspend fun refresh() {
        mutex.withLock {
            cachedMonsterTypeDomainList = CopyOnWriteArrayList()
        }
    }

    override suspend fun getLocations(): List<MonsterTypeDomainEntity> {
        return mutex.withLock {
            // Emptiness doubles as the not-loaded marker, so if the mapped list is empty, every
            // call reparses both resources.
            if (cachedMonsterTypeDomainList.isNotEmpty()) {
                cachedMonsterTypeDomainList
            } else {
                val mapper = typeMonsterListNetworkToDomainMapper
                val values = TypeMonsterValueNetworkEntity.parse(
                    json,
                    CommonUtils.readRawResourceText(resources, R.raw.type_monster_value)
                )
                val hints = getTypeMonsterHintEntityList()
                // Hints are loaded first because the mapper combines the value entries with the
                // hint list.
                val list = values.mapMonsterList(mapper, hints)
                cachedMonsterTypeDomainList = CopyOnWriteArrayList(list)
                list
            }
        }
    }

    suspend fun getTypeMonsterHintEntityList(): List<TypeMonsterHintNetworkEntity> {
        val currentLocale = Locale.getDefault()

        val onlyTranslate = AppUtils.isPortugueseBrazil(currentLocale)
        val en = !AppUtils.isSupportedLanguage(currentLocale)
        val locale = resources.configuration.locales[0]

        val language = currentLocale.language
        val country = currentLocale.country

        logAnalytics.logObject(
            this,
            "Type Monster; onlyTranslate=$onlyTranslate; en=$en; resources=$locale; locale=$language-$country"
        )

        // Languages that AppUtils reports as unsupported get the origin hints instead of the
        // translated ones.
        val rawResId = if (en) {
            R.raw.type_monster_hint_origin
        } else {
            R.raw.type_monster_hint
        }

        // Falls back to the original hint resource when the selected one cannot be loaded
        return runCatching {
            val s = CommonUtils.readRawResourceText(resources, rawResId)
            TypeMonsterHintNetworkEntity.parse(json, s)
        }.onFailure {
            Timber.e(it)
        }.getOrElse {
            // A failure here is not caught and propagates to getLocations, leaving the cache
            // empty; when en is true this rereads the same resource that just failed.
            val s2 = CommonUtils.readRawResourceText(resources, R.raw.type_monster_hint_origin)
            TypeMonsterHintNetworkEntity.parse(json, s2)
        }
    }

}
