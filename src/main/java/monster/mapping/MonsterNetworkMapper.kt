/*
 * Maps one network monster entity to a SimpleMonsterEntity, resolving its name from a name list
 * and its types from a type list.
 */
package monster.mapping

import app.monster.type.MonsterTypeDomainEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import monster.model.SimpleMonsterEntity

class MonsterNetworkMapper {
    internal fun toDomain(
        networkEntity: MonsterNetworkEntity,
        monsterNameList: List<MonsterNameNetworkEntity>,
        monsterTypeList: List<MonsterTypeDomainEntity>,
        includeName: Boolean,
        includeLocalName: Boolean
    ): SimpleMonsterEntity? {
        // The first name entry whose number equals the image number wins. A missing image or no
        // match gives an empty name.
        val nameEntity = networkEntity.imageEnum?.number?.let { number -> monsterNameList.find { it.number == number } }
        val name = nameEntity?.name ?: ""

        // Arguments are evaluated in order, so a null number or null image returns null before the
        // entity is built. The description keeps the name even when includeName is false.
        return SimpleMonsterEntity(
            dexNumber = networkEntity.number ?: return null,
            image = networkEntity.imageEnum ?: return null,
            name = if (includeName) name else "",
            description = name,
            evolutions = monsterTypeList.filter { networkEntity.typeList.contains(it.entity.type) },
            isCaught = networkEntity.shiny && includeLocalName,
            isWild = networkEntity.shadow,
            isFavorite = networkEntity.galar,
            isAvailable = networkEntity.alola
        )

    }
}
