/*
 * Koin definition that creates and starts a new HandlerThread named backgroundThread on each call;
 * nothing here quits it.
 */
package app.di5

import android.os.HandlerThread
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BackgroundThreadDefinition : (Scope, ParametersHolder) -> HandlerThread {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): HandlerThread = HandlerThread("backgroundThread").apply { start() }
}
