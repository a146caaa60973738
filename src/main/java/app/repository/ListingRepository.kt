/*
 * Suspend data source for daily entries, with a refresh, all entries and favorites.
 */
package app.repository

import app.domain.DailyDomainEntity

interface ListingRepository {

    suspend fun refresh()

    suspend fun getEntries(): List<DailyDomainEntity>

    suspend fun getFavorites(): List<DailyDomainEntity>
}
