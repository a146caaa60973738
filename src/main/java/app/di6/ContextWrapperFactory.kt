/*
 * Creates the ProductMapper from the Android Context. It is the only input of the four billing
 * mappers built in the same scope.
 */
package app.di6

import android.content.Context
import app.billing2.ProductMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextWrapperFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<Context>(Context::class, null, null)
        return ProductMapper(arg0)
    }
}
