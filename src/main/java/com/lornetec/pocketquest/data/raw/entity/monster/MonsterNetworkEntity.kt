/*
 * Serializable monster record that maps the JSON keys nameId and type onto imageEnum and typeList
 * and reads date with a custom serializer. It also exposes the date converted through
 * AppUtils.toEpochMillis, worked out on first access and then cached.
 */
package com.lornetec.pocketquest.data.raw.entity.monster

import app.media.AppUtils
import app.serial.ZonedDateTimeSerializer
import com.lornetec.pocketquest.data.type.MonsterImage
import com.lornetec.pocketquest.data.type.TypeMonster
import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonsterNetworkEntity(
    val number: Int? = null,
    @SerialName(value = "nameId")
    val imageEnum: MonsterImage? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val date: ZonedDateTime? = null,
    @SerialName(value = "type")
    val typeList: List<TypeMonster> = listOf(),
    val shiny: Boolean = false,
    val shadow: Boolean = false,
    val galar: Boolean = false,
    val alola: Boolean = false,
) {
    /**
     * Marked transient so the cached value is never written to or read from JSON, and a null date
     * yields null.
     */
    @kotlinx.serialization.Transient
    private val lazyDateMillis = lazy {
        return@lazy date?.run(AppUtils::toEpochMillis)
    }

    val dateMillis: Long? by lazyDateMillis
}
