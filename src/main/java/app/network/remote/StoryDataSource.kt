package app.network.remote

import app.domain.DailyDomainEntity
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueNetworkEntity

/**
 * Declares suspending reads of story data. Hints and values come either as VersionNetworkEntity
 * wrappers (a version read or a latest read) or as plain lists. The story list itself is typed as
 * DailyDomainEntity, and callers must call these from a coroutine.
 */
interface StoryDataSource {

    suspend fun getStories(): List<DailyDomainEntity>

    suspend fun getStoryHintVersion(): VersionNetworkEntity<StoryHintNetworkEntity>

    suspend fun getStoryValueVersion(): VersionNetworkEntity<StoryValueNetworkEntity>

    suspend fun getStoryValues(): List<StoryValueNetworkEntity>

    suspend fun getStoryHints(): List<StoryHintNetworkEntity>

    suspend fun getLatestStoryHint(): VersionNetworkEntity<StoryHintNetworkEntity>

    suspend fun getLatestStoryValue(): VersionNetworkEntity<StoryValueNetworkEntity>

}
