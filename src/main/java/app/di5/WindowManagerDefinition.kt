/*
 * Looks up the window manager system service from the bound Context; the cast throws if the
 * service is unavailable.
 */
package app.di5

import android.content.Context
import android.view.WindowManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WindowManagerDefinition : (Scope, ParametersHolder) -> WindowManager {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder) =
            scope.get<Context>().getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
