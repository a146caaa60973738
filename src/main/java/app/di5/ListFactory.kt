/*
 * Koin definition that creates a new, empty LiveEvent<Any> under the star-projected LiveEvent
 * type, ignoring parameters.
 */
package app.di5

import app.event.LiveEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ListFactory : Function2<Scope, ParametersHolder, LiveEvent<*>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveEvent<*> {
        return LiveEvent<Any>()
    }
}
