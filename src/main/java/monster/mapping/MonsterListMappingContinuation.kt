package monster.mapping

import app.monster.type.MonsterTypeDomainEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import monster.model.SimpleMonsterEntity

internal class MonsterListMappingContinuation(
    val networkEntities: List<MonsterNetworkEntity>,
    val mapper: MonsterMapperHolder,
    val monsterNames: List<MonsterNameNetworkEntity>,
    val monsterTypes: List<MonsterTypeDomainEntity>,
    val includeName: Boolean,
    val includeLocalName: Boolean
) {

    internal fun invokeSuspend(): List<SimpleMonsterEntity> {
        // The time is read once, so every entity is checked against the same instant. For example,
        // dateMillis 1000 against currentTime 2000 counts as expired and is skipped.
        val currentTime = System.currentTimeMillis()
        return arrayListOf<SimpleMonsterEntity>().apply {
            for (entity in networkEntities) {
                // Entities without a timestamp never expire
                val suitableEntity = if (
                    (entity.dateMillis ?: Long.MAX_VALUE) <= currentTime
                ) {
                    null
                } else {
                    val simpleEntity = mapper.mapper.toDomain(
                        networkEntity = entity,
                        monsterNameList = monsterNames,
                        monsterTypeList = monsterTypes,
                        includeName = includeName,
                        includeLocalName = includeLocalName
                    )
                    simpleEntity
                }
                if (suitableEntity != null) this.add(suitableEntity)
            }
        }
    }
}
