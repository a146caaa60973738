/*
 * Suspend data source for rocket domain items, with a refresh plus full and per-category reads.
 */
package app.repository

import app.rocket.domain.RocketDomainEntity

interface ItemRepository {
    suspend fun refresh()

    suspend fun getItems(): List<RocketDomainEntity>

    suspend fun getItemsByCategory(category: String): List<RocketDomainEntity>
}
