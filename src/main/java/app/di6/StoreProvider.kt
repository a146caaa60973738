package app.di6

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/** Resolves the qualified [CoroutineScope] from the given scope on demand. */
class StoreProvider(
    val scope: Scope,
    val qualifier: Qualifier
) : Lambda<CoroutineScope>(0), () -> CoroutineScope {

    /**
     * The qualifier is fixed at construction, so each provider always yields the same
     * CoroutineScope binding.
     */
    override fun invoke(): CoroutineScope {
        return scope.get(CoroutineScope::class, qualifier, null)
    }
}
