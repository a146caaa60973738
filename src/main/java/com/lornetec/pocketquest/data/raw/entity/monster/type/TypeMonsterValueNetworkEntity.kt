/*
 * Models one type's relations to other types as six TypeMonster lists, and decodes a list of such
 * records from JSON text on the IO dispatcher. A record without a type key decodes with a null
 * type, and any absent list comes back empty. Three fields read snake_case keys set by SerialName.
 */
package com.lornetec.pocketquest.data.raw.entity.monster.type

import com.lornetec.pocketquest.data.type.TypeMonster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * 属性克制关系网络实体。
 */
@Serializable
data class TypeMonsterValueNetworkEntity(
    val type: TypeMonster? = null,
    val effective: List<TypeMonster> = emptyList(),
    @SerialName("no_effective")
    val noEffective: List<TypeMonster> = emptyList(),
    val vulnerability: List<TypeMonster> = emptyList(),
    val dominance: List<TypeMonster> = emptyList(),
    @SerialName("black_dominance")
    val blackDominance: List<TypeMonster> = emptyList(),
    @SerialName("black_no_effective")
    val blackEffective: List<TypeMonster> = emptyList()
) {
    companion object {
        /**
         * 属性克制关系 JSON 反序列化。
         *
         * @throws kotlinx.serialization.SerializationException 当 JSON 语法/字段类型不合法时抛出。
         */
        suspend fun parse(json: Json, format: String): List<TypeMonsterValueNetworkEntity> =
            withContext(Dispatchers.IO) {
                // Decoding options, such as how unknown keys are handled, come from the caller's
                // Json. Any exception thrown here is rethrown from withContext to the caller.
                json.decodeFromString(
                    ListSerializer(TypeMonsterValueNetworkEntity.serializer()),
                    format,
                )
            }
    }
}
