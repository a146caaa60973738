/*
 * A contract for replacing the bundled story hints and values with versions from the remote store.
 */
package daily

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueNetworkEntity

/**
 * Story and today's hints and values from the remote store. Each call takes the bundled version
 * and returns the one to use instead, or the given one when nothing newer fits.
 */
interface StoryFirebaseSource {

    /**
     * Suspends; use the returned version in place of the argument.
     */
    suspend fun getStoryValue(
        entity: VersionNetworkEntity<StoryValueNetworkEntity>
    ): VersionNetworkEntity<StoryValueNetworkEntity>

    /**
     * Has the same argument and result types as getStoryValue, so a caller may pass the same
     * bundled value to either.
     */
    suspend fun getStoryValueAlt(
        entity: VersionNetworkEntity<StoryValueNetworkEntity>
    ): VersionNetworkEntity<StoryValueNetworkEntity>

    /**
     * Returns the current day's hint, by the same take-and-return rule.
     */
    suspend fun getStoryTodayHint(
        entity: VersionNetworkEntity<StoryHintNetworkEntity>
    ): VersionNetworkEntity<StoryHintNetworkEntity>

    /**
     * Returns the general story hint; pass the bundled version and keep the one that comes back.
     */
    suspend fun getStoryHint(
        entity: VersionNetworkEntity<StoryHintNetworkEntity>
    ): VersionNetworkEntity<StoryHintNetworkEntity>
}
