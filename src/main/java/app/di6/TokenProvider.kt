package app.di6

import app.definition.DefinitionContext
import app.di.Scope
import app.repository.ProfileRepository
import kotlin.jvm.internal.Lambda

/** Resolves the qualified [ProfileRepository] from the given scope on demand. */
class TokenProvider(
    val scope: Scope,
    val qualifier: DefinitionContext
) : Lambda<ProfileRepository>(0), () -> ProfileRepository {

    /**
     * Deferred ProfileRepository lookup. The captured qualifier is applied each time this runs.
     */
    override fun invoke(): ProfileRepository {
        return scope.get(ProfileRepository::class, qualifier, null)
    }
}
