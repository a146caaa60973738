/*
 * Koin definition that builds a LogBuffer from a qualified CoroutineScope; the ParametersHolder is
 * ignored, so callers cannot supply a different scope through get.
 */
package app.di5

import app.di5.DispatcherQualifiers.ioQualifier
import app.log.LogBuffer
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageFactory : Function2<Scope, ParametersHolder, LogBuffer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogBuffer {
        // LogBuffer receives the CoroutineScope registered under ioQualifier.
        return LogBuffer(scope.get(CoroutineScope::class, ioQualifier, null))
    }
}
