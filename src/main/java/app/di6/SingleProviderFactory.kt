package app.di6

import app.mapping.ItemMapper
import app.mapping.TypeNameMappers

/**
 * Builds ItemMapper from an unqualified TypeNameMappers and ignores params.
 */
object SingleProviderFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(TypeNameMappers::class, null, null) as TypeNameMappers
        return ItemMapper(arg0)
    }
}
