/*
 * Creates a fresh DialogResult with no dependencies, ignoring both the scope and the parameters.
 */
package app.di6

import app.alert.DialogResult
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Factory definition that builds a [DialogResult]. */
class EmptyStateDefinition : Lambda<DialogResult>(2), (Scope, ParametersHolder) -> DialogResult {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DialogResult {
        return DialogResult()
    }

    /**
     * The lambda holds no state, so this single instance can be reused wherever the definition is
     * needed.
     */
    companion object {
        @JvmField
        val INSTANCE = EmptyStateDefinition()
    }
}
