package app.network.remote

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity

/**
 * Declares suspending fetches of daily hints and daily values, each returned wrapped in a
 * VersionNetworkEntity.
 */
interface DailyDataSource {

    suspend fun getDailyHints(): VersionNetworkEntity<DailyHintNetworkEntity>

    suspend fun getDailyValues(): VersionNetworkEntity<DailyValueNetworkEntity>
}
