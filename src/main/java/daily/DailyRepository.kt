/*
 * A contract for swapping the bundled daily hints and values for newer remote versions.
 */
package daily

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity

/**
 * Daily hints and values from the remote store. Each call takes the bundled version and returns
 * the one to use instead, or the given one when nothing newer fits.
 */
interface DailyRepository {

    /**
     * Suspends, so call it from a coroutine, and keep the returned version rather than the one
     * passed in.
     */
    suspend fun getDailyHint(
        hintsVersion: VersionNetworkEntity<DailyHintNetworkEntity>
    ): VersionNetworkEntity<DailyHintNetworkEntity>

    /**
     * Follows the same take-and-return rule as getDailyHint, for the value table.
     */
    suspend fun getDailyValue(
        valuesVersion: VersionNetworkEntity<DailyValueNetworkEntity>
    ): VersionNetworkEntity<DailyValueNetworkEntity>
}
