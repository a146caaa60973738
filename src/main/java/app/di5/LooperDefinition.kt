/*
 * Supplies the background Looper as a reusable Koin definition, reading it from the HandlerThread
 * bound under backgroundQualifier in the same scope.
 */
package app.di5

import android.os.HandlerThread
import android.os.Looper
import app.di5.DispatcherQualifiers.backgroundQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LooperDefinition: Function2<Scope, ParametersHolder, Looper> {
    override fun invoke(scope: Scope, params: ParametersHolder): Looper {
        val handlerThread = scope.get<HandlerThread>(backgroundQualifier)
        return handlerThread.looper
    }
}
