/*
 * Decodes one daily hint; absent keys fall back to a null id, an empty hint and an empty value
 * list.
 */
package com.lornetec.pocketquest.data.raw.entity.daily

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DailyHintNetworkEntity(
    @SerialName("id") val id: Int? = null,
    @SerialName("hint") val hint: String = "",
    @SerialName("values") val valueList: List<String> = emptyList(),
)
