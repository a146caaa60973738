package app.di6

import app.billing2.PairMapper
import app.billing2.ProductMapper

/**
 * Builds PairMapper from an unqualified ProductMapper and ignores params.
 */
object DerivedFactoryU : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(ProductMapper::class, null, null) as ProductMapper
        return PairMapper(arg0)
    }
}
