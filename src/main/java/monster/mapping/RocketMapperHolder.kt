package monster.mapping

/**
 * Holds a MonsterMapper, reached through RocketMapperContext's mapper property.
 */
internal class RocketMapperHolder(
    val mapper: MonsterMapper
)
