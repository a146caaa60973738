/*
 * Models one type hint as a TypeMonster plus a name string, and decodes a list of them from JSON
 * text. Any missing key falls back to its default, NORMAL or an empty name.
 */
package com.lornetec.pocketquest.data.raw.entity.monster.type

import com.lornetec.pocketquest.data.type.TypeMonster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * 属性提示网络实体。
 */
@Serializable
data class TypeMonsterHintNetworkEntity(
    val type: TypeMonster = TypeMonster.NORMAL,
    val name: String = ""
) {
    companion object {
        /**
         * 属性提示 JSON 反序列化。
         *
         * @throws kotlinx.serialization.SerializationException 当 JSON 语法/字段类型不合法时抛出。
         */
        suspend fun parse(json: Json, format: String): List<TypeMonsterHintNetworkEntity> =
            withContext(Dispatchers.IO) {
                // The input must be a top-level JSON array, and each element becomes one entity;
                // an empty array gives an empty list.
                json.decodeFromString(
                    ListSerializer(TypeMonsterHintNetworkEntity.serializer()),
                    format,
                )
            }
    }
}
