/*
 * Suspend data source of story entities, with a refresh, a single profile and the full list.
 */
package app.repository

import story.entity.StoryDomainEntity

interface ProfileRepository {
    suspend fun refresh()

    suspend fun getProfile(): StoryDomainEntity

    suspend fun getProfiles(): List<StoryDomainEntity>
}
