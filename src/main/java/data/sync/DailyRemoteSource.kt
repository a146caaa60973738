/*
 * Suspending contract for daily value and hint data; because each method returns the same
 * VersionNetworkEntity type it takes, a result can be passed back as the next call's current.
 */
package data.sync

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity

/**
 * Each call takes the caller's current versioned entity.
 */
interface DailyRemoteSource {

    suspend fun getValue(current: VersionNetworkEntity<DailyValueNetworkEntity>): VersionNetworkEntity<DailyValueNetworkEntity>

    suspend fun getOriginHint(current: VersionNetworkEntity<DailyHintNetworkEntity>): VersionNetworkEntity<DailyHintNetworkEntity>

    suspend fun getHint(current: VersionNetworkEntity<DailyHintNetworkEntity>): VersionNetworkEntity<DailyHintNetworkEntity>
}
