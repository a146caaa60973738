package monster.mapping

/**
 * Wraps the MonsterMapperHolder that it is built from.
 */
class MonsterMapperWrapper(
    val holder: MonsterMapperHolder
)
