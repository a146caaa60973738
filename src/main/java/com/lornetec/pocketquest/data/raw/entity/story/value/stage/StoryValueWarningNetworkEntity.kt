/*
 * Holds one quest warning: a required step, whose absence makes decoding fail, and sub-steps that
 * default to empty.
 */
package com.lornetec.pocketquest.data.raw.entity.story.value.stage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoryValueWarningNetworkEntity(
    val step: Int,
    @SerialName("sub_step") val subStepList: List<Int> = emptyList()
)
