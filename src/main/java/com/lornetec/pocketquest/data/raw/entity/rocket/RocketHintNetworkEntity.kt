package com.lornetec.pocketquest.data.raw.entity.rocket

import com.lornetec.pocketquest.data.type.TypeMonster
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of them may be absent from the JSON.
 */
@Serializable
data class RocketHintNetworkEntity(
    val type: TypeMonster? = null,
    val hint: String? = null,
    @SerialName("value") val _valueList: List<String>? = null,
)
