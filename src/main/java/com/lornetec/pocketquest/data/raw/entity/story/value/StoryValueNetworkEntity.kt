/*
 * Models one story value as received from the network, with its date window, payment fields,
 * dependency ids and stages, and decodes it from JSON inside a versioned envelope.
 */
package com.lornetec.pocketquest.data.raw.entity.story.value

import app.serial.ZonedDateTimeSerializer
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.stage.StoryStageValueNetworkEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.time.ZonedDateTime

/**
 * Every property has a default, so a missing JSON key yields null, false or an empty list instead
 * of a decoding error; both dates pass through the custom serializer.
 */
@Serializable
data class StoryValueNetworkEntity(
    @SerialName("id")
    val id: Int? = null,
    val today: Boolean = false,

    @Serializable(with = ZonedDateTimeSerializer::class)
    @SerialName("start_date")
    val startDate: ZonedDateTime? = null,

    @Serializable(with = ZonedDateTimeSerializer::class)
    @SerialName("end_date")
    val endDate: ZonedDateTime? = null,
    val paid: Float? = null,

    @SerialName("paid_required")
    val _paidRequired: Boolean? = null,

    @SerialName("dependencies")
    val dependencyList: List<Int> = emptyList(),

    @SerialName("stages")
    val stageList: List<StoryStageValueNetworkEntity> = emptyList()
) {
    companion object {
        // Decodes a versioned story value payload off the calling thread.
        suspend fun parse(json: Json, text: String): VersionNetworkEntity<StoryValueNetworkEntity> =
            withContext(Dispatchers.Default) {
                // Malformed or mismatched text throws here, and the exception reaches the caller
                // of parse.
                json.decodeFromString<VersionNetworkEntity<StoryValueNetworkEntity>>(text)
            }
    }
}
