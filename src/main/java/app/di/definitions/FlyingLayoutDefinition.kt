/*
 * Builds a FlyingLayout from the scope's FlyingScanView and WindowManager, along with an
 * AppDependencies that is resolved lazily.
 */
package app.di.definitions

import android.view.WindowManager
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import fly.FlyingScanView
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FlyingLayoutDefinition : Lambda<FlyingLayout>(2),
        Function2<Scope, ParametersHolder, FlyingLayout> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlyingLayout {
        // The SYNCHRONIZED lazy means the AppDependencies lookup runs on first access, once even
        // across threads, and not while the layout is being constructed.
        return FlyingLayout(
                scope.get<FlyingScanView>(FlyingScanView::class, null, null),
                scope.get<WindowManager>(WindowManager::class, null, null),
                lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppDependenciesResolver(scope))
        )
    }
}
