package app.di6

import app.alert2.GuideLauncher
import app.di.Scope
import kotlin.jvm.internal.Lambda
import params.DefinitionParameters

/** Factory definition that builds a [GuideLauncher]. */
class ListDefinition : Lambda<GuideLauncher>(2), (Scope, DefinitionParameters) -> GuideLauncher {

    /**
     * Takes nothing from the scope. Every invocation returns a fresh GuideLauncher.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GuideLauncher {
        return GuideLauncher()
    }

    companion object {
        @JvmField
        val INSTANCE = ListDefinition()
    }
}
