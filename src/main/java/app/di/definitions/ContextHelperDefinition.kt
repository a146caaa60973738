package app.di.definitions

import android.content.Context
import app.keyboard3.KeyboardScopedPresenter
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

object ContextHelperDefinition : Lambda<Any?>(2),
        Function2<Scope, ym.a_2, Any?> {
    override fun invoke(scope: Scope, params: ym.a_2): Any {
        // Only the Context is needed; the parameters are ignored.
        return KeyboardScopedPresenter(scope.get<Context>(Context::class, null, null))
    }
}
