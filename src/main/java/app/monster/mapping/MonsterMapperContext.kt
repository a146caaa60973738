/*
 * Carries the network-to-domain mapper, so mapping functions like mapMonsterList get it from one
 * context.
 */
package app.monster.mapping

class MonsterMapperContext(val networkToDomainMapper: NetworkToDomainMapper)
