package app.di6

import app.mapping.TypeNameDomainListMapper
import app.mapping.TypeNameDomainMapper

/**
 * Builds TypeNameDomainListMapper from an unqualified TypeNameDomainMapper and ignores params.
 */
object SingleDelegateFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(TypeNameDomainMapper::class, null, null) as TypeNameDomainMapper
        return TypeNameDomainListMapper(arg0)
    }
}
