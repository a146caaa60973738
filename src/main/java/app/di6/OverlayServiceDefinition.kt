/*
 * Builds a TextOverlayController from the same four dependencies, in the same order, that
 * OverlayControllerDefinition uses for MessageOverlayController.
 */
package app.di6

import android.content.Context
import android.view.WindowManager
import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import kotlin.jvm.internal.Lambda
import overlay.TextOverlayController
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds a [TextOverlayController]. */
class OverlayServiceDefinition : Lambda<TextOverlayController>(2), (Scope, ParametersHolder) -> TextOverlayController {

    /**
     * ItemDefinition requests the type returned here eagerly and without a qualifier, so an
     * AlertReportInteractor cannot be built unless a TextOverlayController resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TextOverlayController {
        val context: Context = scope.get(Context::class, null, null)
        val windowManager: WindowManager = scope.get(WindowManager::class, null, null)
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        // Argument order is context, windowManager, themePreferences, appPreferences.
        return TextOverlayController(context, windowManager, themePreferences, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = OverlayServiceDefinition()
    }
}
