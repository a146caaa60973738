/*
 * Data holder pairing one TypeNameDomainEntity with six lists of others; being a data class, it
 * compares by all seven fields.
 */
package app.monster.type

data class MonsterTypeDomainEntity(
    val entity: TypeNameDomainEntity,
    val effective: List<TypeNameDomainEntity>,
    val noEffective: List<TypeNameDomainEntity>,
    val vulnerability: List<TypeNameDomainEntity>,
    val dominance: List<TypeNameDomainEntity>,
    val blackDominance: List<TypeNameDomainEntity>,
    val blackEffective: List<TypeNameDomainEntity>,
) {

}
