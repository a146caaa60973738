/*
 * Turns a network reward into a QuestReward: item and count are passed through unchanged, and any
 * attached monster is mapped through MonsterNetworkMapper.
 */
package app.mapper

import app.monster.type.MonsterTypeDomainEntity
import reward.QuestReward

import com.lornetec.pocketquest.data.raw.entity.RewardNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.type.ItemType

import monster.mapping.MonsterNetworkMapper

class RewardDomainMapper(val mapper: MonsterNetworkMapper) {
  fun toDomain(
    valueEntity: RewardNetworkEntity,
    allSiteNameList: List<MonsterNameNetworkEntity>?,
    monsterTypeList: List<MonsterTypeDomainEntity>?,
    enableJap: Boolean,
    enableEng: Boolean
  ): QuestReward {
    val item = valueEntity.item
    val count = valueEntity.count
    // Only these item types carry a monster
    val monster = valueEntity.monster?.takeIf {
      item in listOf(ItemType.MONSTER, ItemType.MEGA_ENERGY, ItemType.CANDY, ItemType.STICKER)
    }?.let {
      // Null name or type lists are passed to the mapper as empty lists, so a missing list does
      // not stop the monster from being mapped.
      mapper.toDomain(it, allSiteNameList.orEmpty(), monsterTypeList.orEmpty(), enableJap, enableEng)
    }
    return QuestReward(item, count, monster)
  }
}
