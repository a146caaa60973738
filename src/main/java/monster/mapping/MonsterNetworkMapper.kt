package monster.mapping

import app.monster.type.MonsterTypeDomainEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import monster.model.SimpleMonsterEntity

internal class MonsterNetworkMapper {
    internal fun toDomain(
        networkEntity: MonsterNetworkEntity,
        monsterNameList: List<MonsterNameNetworkEntity>,
        monsterTypeList: List<MonsterTypeDomainEntity>,
        includeName: Boolean,
        includeLocalName: Boolean
    ): SimpleMonsterEntity? {
        val nameEntity = monsterNameList.find { it.number == networkEntity.imageEnum?.number?: return null }
        // If no name matches, both name fields become empty strings.
        val name = nameEntity?.name ?: ""

        return SimpleMonsterEntity(
            number = networkEntity.number ?: return null,
            imageResource = networkEntity.imageEnum ?: return null,
            readableName = if (includeName) name else "",
            nonLocalizedName = name,
            type = monsterTypeList.filter { networkEntity.typeList.contains(it.entity.type) },
            shiny = networkEntity.shiny && includeLocalName,
            shadow = networkEntity.shadow,
            galar = networkEntity.galar,
            alola = networkEntity.alola
        )

    }
}
