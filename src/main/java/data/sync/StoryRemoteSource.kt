/*
 * Suspending contract for story value and hint data in two matching sets of three methods, a plain
 * set and a Today set with identical signatures. Value methods carry StoryValueNetworkEntity
 * payloads and hint methods StoryHintNetworkEntity, and any result can be passed back as the next
 * current.
 */
package data.sync

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueNetworkEntity

/**
 * Every method takes the caller's current versioned entity and returns a versioned entity.
 */
interface StoryRemoteSource {

    suspend fun getValue(current: VersionNetworkEntity<StoryValueNetworkEntity>): VersionNetworkEntity<StoryValueNetworkEntity>

    suspend fun getOriginHint(current: VersionNetworkEntity<StoryHintNetworkEntity>): VersionNetworkEntity<StoryHintNetworkEntity>

    suspend fun getHint(current: VersionNetworkEntity<StoryHintNetworkEntity>): VersionNetworkEntity<StoryHintNetworkEntity>

    /**
     * Same types as getValue, so either call's result fits the other's current parameter.
     */
    suspend fun getValueToday(current: VersionNetworkEntity<StoryValueNetworkEntity>): VersionNetworkEntity<StoryValueNetworkEntity>

    suspend fun getHintToday(current: VersionNetworkEntity<StoryHintNetworkEntity>): VersionNetworkEntity<StoryHintNetworkEntity>

    suspend fun getOriginHintToday(current: VersionNetworkEntity<StoryHintNetworkEntity>): VersionNetworkEntity<StoryHintNetworkEntity>
}
