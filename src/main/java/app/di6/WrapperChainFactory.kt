package app.di6

import app.billing2.ProductMapper
import app.billing2.TripleMapper

/**
 * Builds TripleMapper from an unqualified ProductMapper and ignores params.
 */
object WrapperChainFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(ProductMapper::class, null, null) as ProductMapper
        return TripleMapper(arg0)
    }
}
