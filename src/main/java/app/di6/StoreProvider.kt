package app.di6

import app.definition.DefinitionContext
import app.di.Scope
import coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/** Resolves the qualified [CoroutineScope] from the given scope on demand. */
class StoreProvider(
    val scope: Scope,
    val qualifier: DefinitionContext
) : Lambda<CoroutineScope>(0), () -> CoroutineScope {

    /**
     * The qualifier is fixed at construction, so each provider always yields the same
     * CoroutineScope binding.
     */
    override fun invoke(): CoroutineScope {
        return scope.get(CoroutineScope::class, qualifier, null)
    }
}
