package app.di6

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.repository.ProfileRepository
import kotlin.jvm.internal.Lambda

/** Resolves the qualified [ProfileRepository] from the given scope on demand. */
class TokenProvider(
    val scope: Scope,
    val qualifier: Qualifier
) : Lambda<ProfileRepository>(0), () -> ProfileRepository {

    /**
     * Deferred ProfileRepository lookup. The captured qualifier is applied each time this runs.
     */
    override fun invoke(): ProfileRepository {
        return scope.get(ProfileRepository::class, qualifier, null)
    }
}
