package app.di6

import android.content.res.Resources
import app.mapper.RewardDomainMapper
import app.story.mapper.StoryMapperResources

/**
 * Builds StoryMapperResources from Resources and RewardDomainMapper, both looked up without
 * qualifiers. The params argument is unused.
 */
object ResourcesPairFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(Resources::class, null, null) as Resources
        val arg1 = scope.b(RewardDomainMapper::class, null, null) as RewardDomainMapper
        return StoryMapperResources(arg0, arg1)
    }
}
