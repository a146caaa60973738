package app.di5

import app.di5.DispatcherQualifiers.ioQualifier
import coroutines.f0_2
import app.log.LogBuffer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StorageFactory : Function2<Scope, ParametersHolder, LogBuffer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogBuffer {
        // LogBuffer receives the f0_2 registered under ioQualifier.
        return LogBuffer(scope.get(f0_2::class, ioQualifier, null))
    }
}
