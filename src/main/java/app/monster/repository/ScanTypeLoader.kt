/*
 * Implements Credentials by reading the scan_type raw resource, decoding it with the injected Json
 * into ScanTypeNetworkEntity and converting it to ScanTypeDomainEntity with every string
 * normalized. A Mutex guards the cache, so concurrent first callers wait and only one of them
 * decodes the file; later calls return the stored entity.
 */
package app.monster.repository

import android.content.res.Resources
import app.domain.ScanTypeDomainEntity
import app.repository.Credentials
import app.rocket.domain.RocketFileDomainEntity
import app.textblock.TextBlock
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.data.raw.entity.ScanTypeNetworkEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Reads the screen keywords from the bundled scan_type file once and keeps them. Every keyword is
 * normalized the way recognized text blocks are, so the chains can compare them directly.
 */
class ScanTypeLoader(
    private val resources: Resources,
    private val json: Json,
) : Credentials {
    private val mutex = Mutex()
    private var cached: ScanTypeDomainEntity? = null

    override suspend fun getScanType(): ScanTypeDomainEntity = mutex.withLock {
        // The file is read on the IO dispatcher while the mutex is held; if reading or decoding
        // throws, nothing is cached and the next call tries again.
        cached ?: withContext(Dispatchers.IO) {
            val text = resources.openRawResource(R.raw.scan_type).bufferedReader().use { it.readText() }
            ScanTypeNetworkEntity.decode(json, text).toDomain()
        }.also { cached = it }
    }

    /**
     * Wraps the text in a TextBlock built with an empty array only to read its normalizedText.
     */
    private fun normalize(text: String): String = TextBlock(emptyArray(), text).normalizedText

    private fun List<String>.normalized(): List<String> = map(::normalize)

    /**
     * weekly and myApp are single strings and the rest are lists; each rocket key set becomes a
     * list first, so two keys that normalize to the same text both stay.
     */
    private fun ScanTypeNetworkEntity.toDomain() = ScanTypeDomainEntity(
        dailyList = dailyList.normalized(),
        weekly = normalize(weekly),
        todayList = todayList.normalized(),
        rocketList = rocketList.map { RocketFileDomainEntity(it.file, it.hint, it.keySet.toList().normalized()) },
        teamRocketWelcomeList = teamRocketWelcomeList.normalized(),
        monsterScreenList = monsterScreenList.normalized(),
        monstersScreenList = monstersScreenList.normalized(),
        eggScreenList = eggScreenList.normalized(),
        pokestopOrGymList = pokestopOrGymList.normalized(),
        myApp = normalize(myApp),
        profileFriendList = profileFriendList.normalized(),
        profileMyList = profileMyList.normalized(),
        anySiteList = anySiteList.normalized(),
        pvpList = pvpList.normalized(),
        splashList = splashList.normalized(),
        menuList = menuList.normalized(),
    )
}
