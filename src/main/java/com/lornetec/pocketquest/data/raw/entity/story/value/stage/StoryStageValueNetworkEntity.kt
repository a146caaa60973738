/*
 * Holds a stage's serialized value data, with its quests and its rewards kept in separate lists.
 */
package com.lornetec.pocketquest.data.raw.entity.story.value.stage

import com.lornetec.pocketquest.data.raw.entity.RewardNetworkEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so a payload missing either key still decodes.
 */
@Serializable
data class StoryStageValueNetworkEntity(
    @SerialName("quests") val questList: List<StoryQuestValueNetworkEntity> = emptyList(),
    @SerialName("rewards") val rewardList: List<RewardNetworkEntity> = emptyList()
)
