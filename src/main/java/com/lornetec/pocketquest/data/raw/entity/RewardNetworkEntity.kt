/*
 * Deserialized reward entry: JSON key item_id fills item, and absent fields fall back to
 * ItemType.NULL or null.
 */
package com.lornetec.pocketquest.data.raw.entity

import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import com.lornetec.pocketquest.data.type.ItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RewardNetworkEntity(
    @SerialName("item_id")
    val item: ItemType = ItemType.NULL,
    val count: Int? = null,
    val monster: MonsterNetworkEntity? = null
)
