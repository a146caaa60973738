/*
 * Resolves AppDependencies from the captured Koin scope only when invoked, and
 * FlyingLayoutDefinition wraps it in a synchronized lazy.
 */
package app.di.definitions

import app.di2.AppDependencies
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class AppDependenciesResolver(val scope: Scope) : Lambda<AppDependencies>(0), Function0<AppDependencies> {
    override fun invoke(): AppDependencies {
        return scope.get<AppDependencies>(AppDependencies::class, null, null)
    }
}
