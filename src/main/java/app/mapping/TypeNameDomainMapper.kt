/*
 * Builds a UI type name from a domain one, keeping type and name and adding the type's drawable.
 */
package app.mapping

import android.content.Context
import app.monster.type.TypeNameDomainEntity
import b8.TypeNameUIEntity

class TypeNameDomainMapper {
    fun mapTypeNameDomain(from: TypeNameDomainEntity, context: Context): TypeNameUIEntity {
        return TypeNameUIEntity(from.type.getDrawable(context), from.type, from.name)
    }
}
