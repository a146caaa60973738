package reward

import com.lornetec.pocketquest.data.type.ItemType
import monster.model.BaseMonsterEntity

/**
 * One reward of a quest or stage: the item, how many (null when the item has no count), and the
 * monster for the item types that carry one.
 */
data class QuestReward(
    val item: ItemType,
    val count: Int?,
    val monster: BaseMonsterEntity?
)
