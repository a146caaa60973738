/*
 * True when no listed pair's second element equals the entity's type, so an empty sequence keeps
 * everything.
 */
package b8

/**
 * Drops the shown types already listed in another section, whose pairs hold the type second. The
 * sequence is walked on each call.
 */
class UnlistedTypeFilter(private val listed: Sequence<Pair<CharSequence, *>>) : (TypeNameUIEntity) -> Boolean {
    /**
     * none stops scanning at the first matching pair.
     */
    override fun invoke(entity: TypeNameUIEntity): Boolean = listed.none { it.second == entity.type }
}
