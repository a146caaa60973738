/*
 * Groups the list and single type-name mappers into one dependency for ItemMapper.
 */
package app.mapping

class TypeNameMappers(
    val typeNameDomainListToUIMapper: TypeNameDomainListMapper,
    val typeNameDomainToUIMapper: TypeNameDomainMapper,
)
