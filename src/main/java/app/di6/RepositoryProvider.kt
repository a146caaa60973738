package app.di6

import app.alert.ScanErrorDialogs
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/** Resolves [ScanErrorDialogs] from the given scope on demand. */
class RepositoryProvider(
    val scope: Scope
) : Lambda<ScanErrorDialogs>(0), () -> ScanErrorDialogs {

    /**
     * Looks up ScanErrorDialogs only when invoked, using the scope captured at construction.
     */
    override fun invoke(): ScanErrorDialogs {
        return scope.get(ScanErrorDialogs::class, null, null)
    }
}
