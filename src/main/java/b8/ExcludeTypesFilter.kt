/*
 * Keeps shown types that are not in a given sequence. Each check is a linear scan, so the sequence
 * must be iterable more than once.
 */
package b8

import com.lornetec.pocketquest.data.type.TypeMonster

/**
 * Drops the shown types whose type is among the given ones. The sequence is walked on each call.
 */
class ExcludeTypesFilter(private val types: Sequence<TypeMonster>) : (TypeNameUIEntity) -> Boolean {
    override fun invoke(entity: TypeNameUIEntity): Boolean = entity.type !in types
}
