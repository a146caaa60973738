package app.di6

import app.alert.DialogResult
import app.di.Scope
import kotlin.jvm.internal.Lambda
import params.DefinitionParameters

/** Factory definition that builds a [DialogResult]. */
class EmptyStateDefinition : Lambda<DialogResult>(2), (Scope, DefinitionParameters) -> DialogResult {

    /**
     * Needs nothing from the scope. Each invocation returns a new DialogResult.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DialogResult {
        return DialogResult()
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyStateDefinition()
    }
}
