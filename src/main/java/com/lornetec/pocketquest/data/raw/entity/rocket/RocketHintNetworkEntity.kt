/*
 * Models one hint entry and decodes a versioned collection of them. Every field defaults to null,
 * so an entry missing any key still decodes.
 */
package com.lornetec.pocketquest.data.raw.entity.rocket

import com.lornetec.pocketquest.data.type.TypeMonster
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RocketHintNetworkEntity(
    val type: TypeMonster? = null,
    val hint: String? = null,
    @SerialName("value") val _valueList: List<String>? = null,
) {
    companion object {
        /**
         * Decodes the versioned file off the calling thread; malformed text throws.
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun parseRocketHint(json: Json, text: String): VersionNetworkEntity<RocketHintNetworkEntity> =
            withContext(Dispatchers.Default, RocketHintParseCoroutine(json, text, null) as suspend CoroutineScope.() -> VersionNetworkEntity<RocketHintNetworkEntity>)
    }
}
