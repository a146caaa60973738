/*
 * Maps domain type names to UI type names one by one through the single-name mapper, keeping their
 * order.
 */
package app.mapping

import android.content.Context
import app.monster.type.TypeNameDomainEntity
import b8.TypeNameUIEntity

class TypeNameDomainListMapper(val mapper: TypeNameDomainMapper) {
    fun mapTypeNameDomainList(from: List<TypeNameDomainEntity>, context: Context): List<TypeNameUIEntity> =
        from.map { typeName -> mapper.mapTypeNameDomain(typeName, context) }
}
