/*
 * Builds StoryListNetworkToDomainMapper from the scoped StoryMapperResources and a SyncStore. The
 * parameters holder is unused.
 */
package app.di6

import app.story.mapper.StoryListNetworkToDomainMapper
import app.story.mapper.StoryMapperResources
import app.di5.Qualifiers
import preferences.SyncStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServicePairFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg1 = scope.get<StoryMapperResources>(StoryMapperResources::class, null, null)
        // Matches only a SyncStore bound under localDataQualifier; without such a binding, this
        // lookup throws.
        val qualifier = scope.get<SyncStore>(SyncStore::class, Qualifiers.localDataQualifier, null)
        return StoryListNetworkToDomainMapper(arg1, qualifier)
    }
}
