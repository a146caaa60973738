/*
 * A predicate that rejects only entries whose type is the elite marker.
 */
package b8

import com.lornetec.pocketquest.data.type.TypeMonster

/**
 * Keeps the real types; the elite marker is no type to search for.
 */
object NonEliteFilter : (TypeNameUIEntity) -> Boolean {
    override fun invoke(entity: TypeNameUIEntity): Boolean = entity.type != TypeMonster.ELITE
}
