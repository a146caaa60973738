package app.di6

import app.story.mapper.StoryListNetworkToDomainMapper
import app.story.mapper.StoryMapperResources
import app.di5.Qualifiers
import preferences.SyncStore

/**
 * Builds StoryListNetworkToDomainMapper from StoryMapperResources and a SyncStore, and does not
 * read params.
 */
object ServicePairFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg1 = scope.b(StoryMapperResources::class, null, null) as StoryMapperResources
        // Only the SyncStore lookup carries Qualifiers.localDataQualifier.
        val qualifier = scope.b(SyncStore::class, Qualifiers.localDataQualifier, null) as SyncStore
        return StoryListNetworkToDomainMapper(arg1, qualifier)
    }
}
