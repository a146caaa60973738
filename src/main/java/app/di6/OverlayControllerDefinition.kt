/*
 * Builds a MessageOverlayController from a Context, WindowManager and two local-data stores;
 * OverlayServiceDefinition makes the same four lookups for TextOverlayController, so both
 * controllers receive whatever the scope binds to those keys.
 */
package app.di6

import android.content.Context
import android.view.WindowManager
import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import kotlin.jvm.internal.Lambda
import overlay.MessageOverlayController
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds a [MessageOverlayController]. */
class OverlayControllerDefinition : Lambda<MessageOverlayController>(2), (Scope, ParametersHolder) -> MessageOverlayController {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageOverlayController {
        val context: Context = scope.get(Context::class, null, null)
        val windowManager: WindowManager = scope.get(WindowManager::class, null, null)
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        // Theme preferences come before app preferences in the constructor, matching the lookup
        // order above.
        return MessageOverlayController(context, windowManager, themePreferences, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = OverlayControllerDefinition()
    }
}
