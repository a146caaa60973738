/*
 * Maps a shown type to its TypeMonster and turns the elite marker into null, so a mapping that
 * drops nulls discards it.
 */
package b8

import com.lornetec.pocketquest.data.type.TypeMonster

/**
 * The type of a shown type, or null for the elite marker, so that only real types are collected.
 */
object DrawableMapper : (TypeNameUIEntity) -> TypeMonster? {
    override fun invoke(entity: TypeNameUIEntity): TypeMonster? = entity.type.takeIf { it != TypeMonster.ELITE }
}
