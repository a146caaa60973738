/*
 * A serializable monster number and name, where missing JSON fields take their defaults.
 */
package com.lornetec.pocketquest.data.raw.entity.monster

import kotlinx.serialization.Serializable

@Serializable
data class MonsterNameNetworkEntity(
    val number: Int? = null,
    val name: String = "",
)
