/*
 * Creates StoryMapperResources from Resources and the scoped RewardDomainMapper, whose own lookup
 * pulls in MonsterNetworkMapper. The result feeds StoryListNetworkToDomainMapper.
 */
package app.di6

import android.content.res.Resources
import app.mapper.RewardDomainMapper
import app.story.mapper.StoryMapperResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourcesPairFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<Resources>(Resources::class, null, null)
        val arg1 = scope.get<RewardDomainMapper>(RewardDomainMapper::class, null, null)
        return StoryMapperResources(arg0, arg1)
    }
}
