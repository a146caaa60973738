/*
 * Builds RocketDomainToUIMapper from Resources, the Logger and the scoped ItemMapper, which is
 * looked up unqualified despite the variable name. MapperDependencies consumes the result.
 */
package app.di6

import android.content.res.Resources
import app.mapping.ItemMapper
import app.log.Logger
import rocket.ui.mapper.RocketDomainToUIMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<Resources>(Resources::class, null, null)
        val arg1 = scope.get<Logger>(Logger::class, null, null)
        val qualifier = scope.get<ItemMapper>(ItemMapper::class, null, null)
        return RocketDomainToUIMapper(arg0, arg1, qualifier)
    }
}
