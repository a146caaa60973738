package data.sync

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueNetworkEntity

/**
 * Every method takes the caller's current versioned entity and returns a versioned entity or null.
 * Callers must handle the null case.
 */
interface StoryRemoteSource {

    suspend fun fetchStoryValue(current: VersionNetworkEntity<StoryValueNetworkEntity>): VersionNetworkEntity<StoryValueNetworkEntity>?

    suspend fun fetchStoryHint(current: VersionNetworkEntity<StoryHintNetworkEntity>): VersionNetworkEntity<StoryHintNetworkEntity>?

    suspend fun refreshStoryHint(current: VersionNetworkEntity<StoryHintNetworkEntity>): VersionNetworkEntity<StoryHintNetworkEntity>?

    suspend fun saveStoryValue(current: VersionNetworkEntity<StoryValueNetworkEntity>): VersionNetworkEntity<StoryValueNetworkEntity>?

    suspend fun saveStoryHint(current: VersionNetworkEntity<StoryHintNetworkEntity>): VersionNetworkEntity<StoryHintNetworkEntity>?

    suspend fun updateStoryHint(current: VersionNetworkEntity<StoryHintNetworkEntity>): VersionNetworkEntity<StoryHintNetworkEntity>?
}
