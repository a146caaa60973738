package b8

/**
 * Type-chart entry of one monster type ready to show, each relation listed as other shown types.
 */
data class MonsterTypeUIEntity(
    @JvmField val entity: TypeNameUIEntity,
    @JvmField val effective: List<TypeNameUIEntity>,
    @JvmField val noEffective: List<TypeNameUIEntity>,
    @JvmField val blackEffective: List<TypeNameUIEntity>,
    @JvmField val vulnerability: List<TypeNameUIEntity>,
    @JvmField val dominance: List<TypeNameUIEntity>,
    @JvmField val blackDominance: List<TypeNameUIEntity>,
)
