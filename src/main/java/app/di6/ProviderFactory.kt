package app.di6

import android.content.res.Resources
import app.mapping.ItemMapper
import app.log.Logger
import rocket.ui.mapper.RocketDomainToUIMapper

/**
 * Builds RocketDomainToUIMapper from Resources, Logger and ItemMapper, passed in that order.
 */
object ProviderFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(Resources::class, null, null) as Resources
        val arg1 = scope.b(Logger::class, null, null) as Logger
        // This ItemMapper is looked up with no qualifier.
        val qualifier = scope.b(ItemMapper::class, null, null) as ItemMapper
        return RocketDomainToUIMapper(arg0, arg1, qualifier)
    }
}
