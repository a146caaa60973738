/*
 * Supplies the shared Json parser, which ignores unknown keys, accepts lenient syntax and coerces
 * invalid input values to their defaults.
 */
package app.di5

import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object JsonConfigDefinition : (Scope, ParametersHolder) -> Json {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): Json {
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
    }
}
