/*
 * Decodes one daily entry; lazy accessors fill absent optional fields with fallbacks, each
 * computed once on first read.
 */
package com.lornetec.pocketquest.data.raw.entity.daily

import app.media.AppUtils
import app.serial.ZonedDateTimeSerializer
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.ZonedDateTime

@Serializable
data class DailyValueNetworkEntity(
    @SerialName("id") val _hintId: Int? = null,
    @SerialName("date") @Serializable(with = ZonedDateTimeSerializer::class) val date: ZonedDateTime? = null,
    @SerialName("position") val _position: Int? = null,
    @SerialName("event") val _event: Boolean? = null,
    @SerialName("monster") val monsterNumber1: Int? = null,
    @SerialName("monster2") val monsterNumber2: Int? = null,
    @SerialName("monster3") val monsterNumber3: Int? = null,
    @SerialName("arg") val arg: Int? = null,
    @SerialName("inc") val _increment: Boolean? = null,
    @SerialName("args") val _args: Map<Int, List<MonsterNetworkEntity>>? = null,
    @SerialName("monsters") val monsterList: List<MonsterNetworkEntity> = emptyList()
) {
    /**
     * Falls back to position when the "id" key is absent; null only if both are missing.
     */
    val resolvedId: Int? by lazy {
        this._hintId ?: this._position
    }
    /**
     * Epoch milliseconds via AppUtils, or 0 when no date was decoded.
     */
    val dateMillis: Long by lazy {
        this.date?.let { AppUtils.toEpochMillis(it) } ?: 0L
    }
    /**
     * Int.MAX_VALUE for a missing position, larger than any real position.
     */
    val resolvedPosition: Int by lazy {
        _position ?: Int.MAX_VALUE
    }
    val resolvedEvent: Boolean by lazy {
        this._event ?: false
    }
    /**
     * Without "args", wraps monsterList in a one-entry map keyed by arg; e.g. no arg and two
     * monsters gives {0: [both]}.
     */
    val resolvedArgs: Map<Int, List<MonsterNetworkEntity>> by lazy {
        this._args ?: mapOf((this.arg ?: 0) to this.monsterList)
    }
    val resolvedIncrement: Boolean by lazy {
        this._increment ?: false
    }
}
