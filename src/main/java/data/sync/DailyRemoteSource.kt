package data.sync

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity

/**
 * Each call takes the caller's current versioned entity. A null result must be handled by the
 * caller.
 */
interface DailyRemoteSource {

    suspend fun fetchDailyValue(current: VersionNetworkEntity<DailyValueNetworkEntity>): VersionNetworkEntity<DailyValueNetworkEntity>?

    suspend fun fetchDailyHint(current: VersionNetworkEntity<DailyHintNetworkEntity>): VersionNetworkEntity<DailyHintNetworkEntity>?

    suspend fun refreshDailyHint(current: VersionNetworkEntity<DailyHintNetworkEntity>): VersionNetworkEntity<DailyHintNetworkEntity>?
}
