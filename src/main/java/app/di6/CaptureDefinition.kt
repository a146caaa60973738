/*
 * Builds a StoryFirebaseSourceImpl from four eager scope lookups and ignores the ParametersHolder.
 */
package app.di6

import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.log.Logger
import app.prefs.TranslatePreferences
import daily.firebase.StoryFirebaseSourceImpl
import daily.DailyRepository
import data.sync.StoryRemoteSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds a [StoryFirebaseSourceImpl]. */
class CaptureDefinition : Lambda<StoryFirebaseSourceImpl>(2), (Scope, ParametersHolder) -> StoryFirebaseSourceImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StoryFirebaseSourceImpl {
        val logger: Logger = scope.get(Logger::class, null, null)
        // Both preference stores and the remote source are looked up under localDataQualifier; the
        // logger and repository use the unqualified binding.
        val translatePreferences: TranslatePreferences = scope.get(TranslatePreferences::class, Qualifiers.localDataQualifier, null)
        // Resolved third but passed second: the constructor order is logger, remoteSource,
        // translatePreferences, repository, so any reordering must follow the constructor's
        // parameter list, not these lines.
        val remoteSource: StoryRemoteSource = scope.get(StoryRemoteSource::class, Qualifiers.localDataQualifier, null)
        val repository: DailyRepository = scope.get(DailyRepository::class, null, null)
        return StoryFirebaseSourceImpl(logger, remoteSource, translatePreferences, repository)
    }

    companion object {
        @JvmField
        val INSTANCE = CaptureDefinition()
    }
}
