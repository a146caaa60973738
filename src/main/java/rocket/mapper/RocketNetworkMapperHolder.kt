/*
 * Entry point for mapping rocket network data. map opens a coroutine scope and runs
 * RocketListMapperCoroutine, which calls back through this holder to its network-to-domain mapper
 * for each value.
 */
package rocket.mapper

import app.monster.type.MonsterTypeDomainEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.rocket.RocketHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.rocket.RocketValueNetworkEntity
import app.rocket.domain.RocketDomainEntity
import kotlinx.coroutines.coroutineScope

class RocketNetworkMapperHolder(
    val networkToDomainMapper: RocketNetworkToDomainMapper,
) {

    /**
     * Maps every value entity, with the hints of its type, through RocketListMapperCoroutine.
     */
    suspend fun map(
        values: List<RocketValueNetworkEntity>,
        hints: List<RocketHintNetworkEntity>,
        monsterNames: List<MonsterNameNetworkEntity>,
        monsterTypes: List<MonsterTypeDomainEntity>,
    ): List<RocketDomainEntity> = coroutineScope {
        // The holder passes itself so the list mapper can reach networkToDomainMapper, and
        // coroutineScope returns only after that work finishes.
        RocketListMapperCoroutine(values, hints, this@RocketNetworkMapperHolder, monsterNames, monsterTypes)(this)
    }
}
