/*
 * Decodes its stored text, a JSON array, into a list of MonsterNameNetworkEntity using the
 * supplied Json configuration.
 */
package com.lornetec.pocketquest.data.raw.entity.monster

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class MonsterNameParseLambda(
    private val json: Json,
    private val text: String,
) {
    /**
     * Each call parses the text anew; invalid JSON or a mismatched shape makes it throw.
     */
    operator fun invoke() = json.decodeFromString(
        ListSerializer(json.serializersModule.serializer<MonsterNameNetworkEntity>()),
        text,
    )
}
