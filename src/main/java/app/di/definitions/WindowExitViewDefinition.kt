/*
 * Builds a WindowExitView for Koin by resolving seven dependencies into locals, then passing them
 * to the constructor in a different order from the one they were resolved in.
 */
package app.di.definitions

import android.content.Context
import android.view.WindowManager
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import com.lornetec.pocketquest.view.widget.WindowExitView
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import fly.FlyingScanView
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import org.koin.core.parameter.ParametersHolder

object WindowExitViewDefinition : Lambda<WindowExitView>(2),
        Function2<Scope, ParametersHolder, WindowExitView> {
    override fun invoke(scope: Scope, params: ParametersHolder): WindowExitView {
        // Dependencies are resolved in this order before the view is built
        val context = scope.get<Context>(Context::class, null, null)
        // Uses the background-qualified CoroutineScope, the same qualifier GameServicesDefinition
        // uses for DrawerPresenter.
        val background = scope.get<CoroutineScope>(CoroutineScope::class, DispatcherQualifiers.backgroundQualifier, null)
        val flyingScanView = scope.get<FlyingScanView>(FlyingScanView::class, null, null)
        val flyingLayout = scope.get<FlyingLayout>(FlyingLayout::class, null, null)
        val windowManager = scope.get<WindowManager>(WindowManager::class, null, null)
        val appPreferences = scope.get<AppPreferences>(
                AppPreferences::class,
                Qualifiers.localDataQualifier,
                null
        )
        // Both preference lookups use localDataQualifier, matching the way the other definitions
        // request AppPreferences and ThemePreferences.
        val themePreferences = scope.get<ThemePreferences>(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        // Arguments follow the constructor's order, not the order they were resolved in:
        // flyingLayout comes before flyingScanView, and themePreferences and windowManager both
        // come before appPreferences.
        return WindowExitView(
                context,
                background,
                flyingLayout,
                flyingScanView,
                themePreferences,
                windowManager,
                appPreferences
        )
    }
}
