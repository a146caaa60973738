/*
 * Creates a GuideLauncher with its no-argument constructor; neither the scope nor the parameters
 * are consulted.
 */
package app.di6

import app.alert2.GuideLauncher
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Factory definition that builds a [GuideLauncher]. */
class ListDefinition : Lambda<GuideLauncher>(2), (Scope, ParametersHolder) -> GuideLauncher {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GuideLauncher {
        return GuideLauncher()
    }

    companion object {
        @JvmField
        val INSTANCE = ListDefinition()
    }
}
