/*
 * Suspend data source with a refresh that mixes two levels. getPlayers returns simple monster
 * models, while the other two reads return raw network entities for monsters and their names.
 */
package app.repository

import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import monster.model.SimpleMonsterEntity

interface MonsterRepository {
    suspend fun refresh()

    suspend fun getPlayers(): List<SimpleMonsterEntity>

    suspend fun getMonsters(): List<MonsterNetworkEntity>

    suspend fun getMonsterNames(): List<MonsterNameNetworkEntity>
}
