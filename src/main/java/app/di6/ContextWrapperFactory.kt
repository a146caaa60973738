package app.di6

import android.content.Context
import app.billing2.ProductMapper

/**
 * Builds ProductMapper from the unqualified Context alone and ignores params.
 */
object ContextWrapperFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(Context::class, null, null) as Context
        return ProductMapper(arg0)
    }
}
