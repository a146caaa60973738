/*
 * Converts rocket value entities into domain entities in input order. Each value is paired with
 * the hints whose type equals its id, then passed with the shared monster lists to the holder's
 * network-to-domain mapper.
 */
package rocket.mapper

import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.rocket.RocketHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.rocket.RocketValueNetworkEntity
import kotlinx.coroutines.CoroutineScope
import app.monster.type.MonsterTypeDomainEntity
import app.rocket.domain.RocketDomainEntity

class RocketListMapperCoroutine(
    private val valueEntities: List<RocketValueNetworkEntity>,
    private val hintEntities: List<RocketHintNetworkEntity>,
    private val mapperWrapper: RocketNetworkMapperHolder,
    private val monsterNameEntities: List<MonsterNameNetworkEntity>,
    private val monsters: List<MonsterTypeDomainEntity>,
) {

    /**
     * Produces exactly one domain entity per value entity and awaits each mapper call before
     * starting the next, so the result keeps the input's size and order.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<RocketDomainEntity> {
        val list = ArrayList<RocketDomainEntity>(valueEntities.size)
        valueEntities.forEach { valueEntity ->
            val hints = hintEntities.filter { it.type == valueEntity.id }
            list.add(
                mapperWrapper.networkToDomainMapper(
                    valueEntity,
                    hints,
                    monsterNameEntities,
                    monsters
                )
            )
        }
        return list
    }

}
