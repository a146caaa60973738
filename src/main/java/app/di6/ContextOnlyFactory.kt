/*
 * Creates a ResourceHolder from the scope's Android Context. Context is not registered in
 * registerAll, so another definition has to supply it.
 */
package app.di6

import android.content.Context
import app.billing2.ResourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextOnlyFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<Context>(Context::class, null, null)
        return ResourceHolder(arg0)
    }
}
