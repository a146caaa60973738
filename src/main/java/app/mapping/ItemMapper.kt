/*
 * Converts domain monster type entries into UI entries: each entry's own type name goes through
 * the single-name mapper, and each of its six relation lists goes through the list mapper, all
 * resolved with the given context.
 */
package app.mapping

import android.content.Context
import app.monster.type.MonsterTypeDomainEntity
import b8.MonsterTypeUIEntity

class ItemMapper(val mapper: TypeNameMappers) {
    /**
     * Keeps the input order and size; an empty list gives an empty list.
     */
    fun mapItems(
        context: Context,
        list: List<MonsterTypeDomainEntity>,
    ): List<MonsterTypeUIEntity> = list.map { entity ->
        MonsterTypeUIEntity(
            mapper.typeNameDomainToUIMapper.mapTypeNameDomain(entity.entity, context),
            mapper.typeNameDomainListToUIMapper.mapTypeNameDomainList(entity.effective, context),
            mapper.typeNameDomainListToUIMapper.mapTypeNameDomainList(entity.noEffective, context),
            mapper.typeNameDomainListToUIMapper.mapTypeNameDomainList(entity.blackEffective, context),
            mapper.typeNameDomainListToUIMapper.mapTypeNameDomainList(entity.vulnerability, context),
            mapper.typeNameDomainListToUIMapper.mapTypeNameDomainList(entity.dominance, context),
            mapper.typeNameDomainListToUIMapper.mapTypeNameDomainList(entity.blackDominance, context),
        )
    }
}
