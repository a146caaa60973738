package app.di6

import android.content.Context
import android.content.res.Resources
import app.berry.BerryHintFormatter

/**
 * Builds BerryHintFormatter from Context and Resources, both unqualified. The params argument is
 * never read.
 */
object ContextResourcesFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(Context::class, null, null) as Context
        val arg1 = scope.b(Resources::class, null, null) as Resources
        return BerryHintFormatter(arg0, arg1)
    }
}
