package monster.mapping

/**
 * The rocket side's monster mapper, reached through RocketMapperHolder. It takes no constructor
 * arguments.
 */
class MonsterMapper
