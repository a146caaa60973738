/*
 * Holds a file name, a hint and the distinct keys decoded from the JSON field "key".
 */
package com.lornetec.pocketquest.data.raw.entity.rocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RocketFileNetworkEntity(
    val file: String,
    val hint: String,
    @SerialName(value = "key") val keySet: Set<String>,
)
