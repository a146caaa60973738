package app.di.definitions

import android.view.WindowManager
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import fly.FlyingScanView
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

object FlyingLayoutDefinition : Lambda<Any?>(2),
        Function2<Scope, ym.a_2, Any?> {
    override fun invoke(scope: Scope, params: ym.a_2): Any {
        // AppDependencies is wrapped in a SYNCHRONIZED lazy. It is resolved on first use, once,
        // not while FlyingLayout is built.
        return FlyingLayout(
                scope.get<FlyingScanView>(FlyingScanView::class, null, null),
                scope.get<WindowManager>(WindowManager::class, null, null),
                lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppDependenciesResolver(scope))
        )
    }
}
