/*
 * Builds an AlertDialogHelper from the unqualified Context and the ThemePreferences bound under
 * localDataQualifier.
 */
package app.di6

import android.content.Context
import app.alert.AlertDialogHelper
import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.prefs.ThemePreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Factory definition that builds an [AlertDialogHelper]. */
class PagerDefinition : Lambda<AlertDialogHelper>(2), (Scope, ParametersHolder) -> AlertDialogHelper {

    /**
     * WindowDefinition resolves this type eagerly, so a failure here also stops construction of an
     * AlertWindowHandler.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlertDialogHelper {
        val context: Context = scope.get(Context::class, null, null)
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        return AlertDialogHelper(context, themePreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = PagerDefinition()
    }
}
