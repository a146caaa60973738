/*
 * Groups the Android resources and reward mapper that the story mapper needs.
 */
package app.story.mapper

import android.content.res.Resources
import app.mapper.RewardDomainMapper

class StoryMapperResources(
    val resources: Resources,
    val rewardMapper: RewardDomainMapper
)
