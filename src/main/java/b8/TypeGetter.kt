/*
 * Extracts the TypeMonster of a shown type, for use as a key when grouping or de-duplicating.
 */
package b8

import com.lornetec.pocketquest.data.type.TypeMonster

/**
 * The type a shown type stands for; two shown types of one type count once.
 */
object TypeGetter : (TypeNameUIEntity) -> TypeMonster {
    override fun invoke(entity: TypeNameUIEntity): TypeMonster = entity.type
}
