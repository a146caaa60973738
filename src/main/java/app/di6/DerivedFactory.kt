package app.di6

import app.billing2.ProductMapper
import app.billing2.QuadMapper

/**
 * Builds QuadMapper from an unqualified ProductMapper and ignores params.
 */
object DerivedFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(ProductMapper::class, null, null) as ProductMapper
        return QuadMapper(arg0)
    }
}
