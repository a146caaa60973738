/*
 * Value pair of a TypeMonster and a name, equal when both fields match.
 */
package app.monster.type

import com.lornetec.pocketquest.data.type.TypeMonster

data class TypeNameDomainEntity(
    val type: TypeMonster,
    val name: String,
) {
}
