package app.di6

import app.mapping.TypeNameDomainListMapper
import app.mapping.TypeNameDomainMapper
import app.mapping.TypeNameMappers

/**
 * Builds TypeNameMappers from the list mapper first and the single-item mapper second. Both
 * lookups are unqualified.
 */
object PairWrapperFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(TypeNameDomainListMapper::class, null, null) as TypeNameDomainListMapper
        val qualifier = scope.b(TypeNameDomainMapper::class, null, null) as TypeNameDomainMapper
        return TypeNameMappers(arg0, qualifier)
    }
}
