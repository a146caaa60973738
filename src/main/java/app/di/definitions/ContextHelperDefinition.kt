/*
 * A Koin definition body that builds a KeyboardScopedPresenter from the scope's unqualified
 * Context and never reads the ParametersHolder argument; as an object, it holds no state.
 */
package app.di.definitions

import android.content.Context
import app.keyboard3.KeyboardScopedPresenter
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ContextHelperDefinition : Lambda<KeyboardScopedPresenter>(2),
        Function2<Scope, ParametersHolder, KeyboardScopedPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): KeyboardScopedPresenter {
        return KeyboardScopedPresenter(scope.get<Context>(Context::class, null, null))
    }
}
