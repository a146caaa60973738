/*
 * Suspend data source of monster-type entities, with a refresh and a full list read.
 */
package app.repository

import app.monster.type.MonsterTypeDomainEntity

interface LocationRepository {
    suspend fun refresh()

    suspend fun getLocations(): List<MonsterTypeDomainEntity>
}
