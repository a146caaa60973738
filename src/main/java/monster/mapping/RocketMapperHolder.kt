/*
 * Wraps a MonsterMapper so that RocketMapperContext can carry it.
 */
package monster.mapping

class RocketMapperHolder(
    val mapper: MonsterMapper
)
