/*
 * Builds a DailyWindowHandler from the unqualified WindowManager and the Display bound under
 * localDataQualifier.
 */
package app.di6

import android.view.WindowManager
import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.preferences.Display
import app.window.DailyWindowHandler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds a [DailyWindowHandler]. */
class OverlayDefinition : Lambda<DailyWindowHandler>(2), (Scope, ParametersHolder) -> DailyWindowHandler {

    /**
     * The same WindowManager and Display pair also feeds the TimedAdPresenter that
     * ResourcesDefinition builds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DailyWindowHandler {
        val windowManager: WindowManager = scope.get(WindowManager::class, null, null)
        val display: Display = scope.get(Display::class, Qualifiers.localDataQualifier, null)
        return DailyWindowHandler(windowManager, display)
    }

    companion object {
        @JvmField
        val INSTANCE = OverlayDefinition()
    }
}
