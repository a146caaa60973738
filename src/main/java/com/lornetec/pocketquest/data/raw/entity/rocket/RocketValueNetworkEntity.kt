/*
 * Models one rocket entry decoded from JSON: its id and types, clipboard text, a start and end
 * time, and the gruntFemale and gruntMale lists. Every serialized field has a default, so missing
 * keys give null or empty lists rather than errors. rocketType is not read from JSON and must be
 * assigned after decoding. The companion decodes a versioned file of these entries on
 * Dispatchers.Default.
 */
package com.lornetec.pocketquest.data.raw.entity.rocket

import com.lornetec.pocketquest.data.raw.entity.monster.MonsterRocketNetworkEntity
import com.lornetec.pocketquest.data.type.RocketType
import com.lornetec.pocketquest.data.type.TypeMonster
import java.time.ZonedDateTime
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.serial.ZonedDateTimeSerializer

@Serializable
data class RocketValueNetworkEntity(
    @SerialName("id") val id: TypeMonster? = null,
    @SerialName("type") val typeList: List<TypeMonster> = emptyList(),
    @SerialName("clipboard") val clipboard: String? = null,
    @SerialName("start_date")
    @Serializable(with = ZonedDateTimeSerializer::class)
    val startDate: ZonedDateTime? = null,
    @SerialName("end_date")
    @Serializable(with = ZonedDateTimeSerializer::class)
    val endDate: ZonedDateTime? = null,
    @SerialName("grunt_f") val gruntFemale: List<List<MonsterRocketNetworkEntity>> = emptyList(),
    @SerialName("grunt_m") val gruntMale: List<List<MonsterRocketNetworkEntity>> = emptyList(),
) {

    /**
     * Transient: skipped by serialization, so every decoded instance starts with null here.
     */
    @Transient
    var rocketType: RocketType? = null

    companion object {
        /**
         * Decodes the versioned file off the calling thread; malformed text throws.
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun parseRocketValue(json: Json, text: String): VersionNetworkEntity<RocketValueNetworkEntity> =
            withContext(Dispatchers.Default, RocketValueParseCoroutine(json, text, null) as suspend CoroutineScope.() -> VersionNetworkEntity<RocketValueNetworkEntity>)
    }
}
