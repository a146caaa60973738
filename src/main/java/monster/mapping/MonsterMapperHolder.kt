/*
 * Wraps a MonsterNetworkMapper, which the list continuation calls as mapper.mapper.
 */
package monster.mapping

class MonsterMapperHolder(
    val mapper: MonsterNetworkMapper
)
