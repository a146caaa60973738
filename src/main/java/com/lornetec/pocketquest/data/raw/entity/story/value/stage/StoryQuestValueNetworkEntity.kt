/*
 * Holds one quest from a stage's serialized value data.
 */
package com.lornetec.pocketquest.data.raw.entity.story.value.stage

import com.lornetec.pocketquest.data.raw.entity.RewardNetworkEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so an absent key decodes to a null hint id, a default reward or no
 * warnings.
 */
@Serializable
data class StoryQuestValueNetworkEntity(
    @SerialName("hint_id") val hintId: Int? = null,
    val reward: RewardNetworkEntity = RewardNetworkEntity(),
    @SerialName("warnings") val warningsList: List<StoryValueWarningNetworkEntity> = emptyList()
)
