package app.di6

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.repository.ListingRepository
import kotlin.jvm.internal.Lambda

/** Resolves the qualified [ListingRepository] from the given scope on demand. */
class AccountProvider(
    val scope: Scope,
    val qualifier: Qualifier
) : Lambda<ListingRepository>(0), () -> ListingRepository {

    /**
     * Looks up ListingRepository only when invoked, using the scope and qualifier captured at
     * construction.
     */
    override fun invoke(): ListingRepository {
        return scope.get(ListingRepository::class, qualifier, null)
    }
}
