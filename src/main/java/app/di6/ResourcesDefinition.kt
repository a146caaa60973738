/*
 * Builds a TimedAdPresenter from an unqualified WindowManager and Resources plus AppPreferences
 * and Display under localDataQualifier, all resolved eagerly in constructor order.
 */
package app.di6

import android.content.res.Resources
import android.view.WindowManager
import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.preferences.AppPreferences
import app.preferences.Display
import app.ui.ad.TimedAdPresenter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds a [TimedAdPresenter]. */
class ResourcesDefinition : Lambda<TimedAdPresenter>(2), (Scope, ParametersHolder) -> TimedAdPresenter {

    /**
     * FormDefinition requests this type unqualified, so building a DailyAdViewCreator there also
     * runs every lookup made here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimedAdPresenter {
        val windowManager: WindowManager = scope.get(WindowManager::class, null, null)
        // Resources is requested as its own binding, not taken from a Context.
        val resources: Resources = scope.get(Resources::class, null, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        val display: Display = scope.get(Display::class, Qualifiers.localDataQualifier, null)
        return TimedAdPresenter(windowManager, resources, appPreferences, display)
    }

    companion object {
        @JvmField
        val INSTANCE = ResourcesDefinition()
    }
}
