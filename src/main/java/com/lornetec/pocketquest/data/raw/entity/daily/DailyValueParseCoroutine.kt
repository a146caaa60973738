/*
 * Decodes JSON text into a versioned daily value entity.
 */
package com.lornetec.pocketquest.data.raw.entity.daily

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

inline fun DailyValueParseCoroutine(
    json: Json,
    jsonText: String,
): VersionNetworkEntity<DailyValueNetworkEntity> {
    // The serializer comes from this Json's module, so contextual registrations apply, and
    // malformed text throws.
    return json.decodeFromString(json.serializersModule.serializer(), jsonText)
}
