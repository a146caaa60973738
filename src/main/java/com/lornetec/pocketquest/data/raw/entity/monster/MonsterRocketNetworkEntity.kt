/*
 * Describes one monster entry decoded from JSON; every property has a default, so missing keys
 * fall back to it.
 */
package com.lornetec.pocketquest.data.raw.entity.monster

import com.lornetec.pocketquest.data.type.MonsterImage
import com.lornetec.pocketquest.data.type.TypeMonster
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys nameId, type and catch map to image, typeList and caught; shadow alone defaults to
 * true.
 */
@Serializable
data class MonsterRocketNetworkEntity(
    val number: Int? = null,
    @SerialName("nameId")
    val image: MonsterImage? = null,
    @SerialName("type")
    val typeList: List<TypeMonster> = emptyList(),
    val shiny: Boolean = false,
    val shadow: Boolean = true,
    val galar: Boolean = false,
    val alola: Boolean = false,
    @SerialName("catch")
    val caught: Boolean = false,
)
