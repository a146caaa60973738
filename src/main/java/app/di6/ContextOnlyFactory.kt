package app.di6

import android.content.Context
import app.billing2.ResourceHolder

/**
 * Builds ResourceHolder from the unqualified Context alone and ignores params.
 */
object ContextOnlyFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(Context::class, null, null) as Context
        return ResourceHolder(arg0)
    }
}
