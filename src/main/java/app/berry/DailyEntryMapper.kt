/*
 * Builds one DailyUiEntity from a DailyDomainEntity. It chooses an image holder by monster count
 * and picks a group label by the entity's position. It formats the hint through BerryHintFormatter
 * and converts every monster into a RewardImage whose evolutions are mapped by ItemMapper. The
 * holders and the shadow come from the caller, so one set serves a whole list of entries.
 */
package app.berry

import android.content.Context
import android.graphics.drawable.Drawable
import app.daily.DailyGroupUIEntity
import app.daily.DailyUiEntity
import app.domain.DailyDomainEntity
import app.mapping.ItemMapper
import app.ad.creator.ItemTransformation
import reward.RewardImage
import app.transformation.HolderTransformationResources
import app.cache.key.ObjectKey

class DailyEntryMapper(
    val monsterMapper: ItemMapper,
    val hintMapper: BerryHintFormatter
) {

    /**
     * Some positions traced through the ranges below: 500 gives limited, 45000 gives eggs, 150000
     * gives catch and 1250000 gives pvp. A position of 0 or any negative value gives an empty
     * group. Values outside every range, such as 250000 or 2000000, fall to other.
     */
    suspend fun buildEntry(
        context: Context,
        dailyDomainEntity: DailyDomainEntity,
        dailyGroupUIEntity: DailyGroupUIEntity,
        holder2: HolderTransformationResources,
        holder3: HolderTransformationResources,
        holder6: HolderTransformationResources,
        shadow: Drawable,
        isSmall: Boolean
    ): DailyUiEntity {
        val monsterListSize = dailyDomainEntity.monsterList.size
        // One or two monsters use holder2, three use holder3, and zero or four or more use
        // holder6. With zero monsters the chosen holder is never used, because the mapping below
        // has no items.
        val holder = when {
            monsterListSize == 1 -> holder2
            monsterListSize == 2 -> holder2
            monsterListSize == 3 -> holder3
            else -> holder6
        }
        val addSpace = monsterListSize == 3

        // The group name is picked by the range the position falls into.
        val dailyGroupRtn = when (dailyDomainEntity.position) {
            in Int.MIN_VALUE..0 -> ""
            in 1..999 -> dailyGroupUIEntity.limited
            in 1000..39_999 -> dailyGroupUIEntity.makeThrow
            in 40000..49_999 -> dailyGroupUIEntity.eggs
            in 50000..81_999 -> dailyGroupUIEntity.evolve
            in 82000..89_999 -> dailyGroupUIEntity.berry
            in 90000..99_999 -> dailyGroupUIEntity.powerUp
            in 100000..129_999 -> dailyGroupUIEntity.snapshot
            in 130000..199_999 -> dailyGroupUIEntity.catch
            in 200000..200_999 -> dailyGroupUIEntity.transfer
            in 201000..209_999 -> dailyGroupUIEntity.friend
            in 210000..219_999 -> dailyGroupUIEntity.buddy
            in 220000..229_999 -> dailyGroupUIEntity.pokestop
            in 1000000..1099_999 -> dailyGroupUIEntity.gym
            in 1100000..1199_999 -> dailyGroupUIEntity.raid
            in 1200000..1399_999 -> dailyGroupUIEntity.pvp
            in 1400000..1499_999 -> dailyGroupUIEntity.rocket
            else -> dailyGroupUIEntity.other
        }

        val mapped = dailyDomainEntity.hint

        val hintList = hintMapper.formatHint(mapped)

        val monsterList = dailyDomainEntity.monsterList.mapIndexed { index, item ->
            // With three monsters only the first one uses the larger holder.
            val localHolder = if (addSpace && index != 0) {
                holder6
            } else {
                holder
            }

            // The name is wrapped in lazy, so DailyItemProvider reads it only when the value is
            // first requested. The dex number is passed only in small mode, and the shadow
            // background only for wild items.
            val transformation = ItemTransformation(
                holder = localHolder,
                shiny = item.isCaught,
                name = lazy(DailyItemProvider(item)),
                number = if (isSmall) item.dexNumber else null,
                background = if (item.isWild) shadow else null
            )
            // The drawable is resolved with the context passed in, which invoke supplies already
            // themed.
            val rtnItem = item.image.getDrawable(context)
            // The cache key includes the chosen holder's textColor as well as the item's text.
            val objectKey = ObjectKey(item.text + item.text + localHolder.textColor)

            val fullItem = monsterMapper.mapItems(context, item.evolutions)

            RewardImage(
                transformation = transformation,
                drawable = rtnItem,
                objectKey = objectKey,
                types = fullItem
            )
        }

        // The id, end time, position and event are copied unchanged from the domain entity.
        return DailyUiEntity(
            id = dailyDomainEntity.id,
            group = dailyGroupRtn,
            hint = hintList,
            endTimeMillis = dailyDomainEntity.endTimeMillis,
            position = dailyDomainEntity.position,
            event = dailyDomainEntity.event,
            rewardList = monsterList
        )
    }
}
