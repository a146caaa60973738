/*
 * Converts a rocket domain entity into UI models. toUIModelWithHints calls toUIModel twice, once
 * with the male monster list and once with the female list, and both calls share the same image
 * size, drawable and hint flag. toUIModel picks a title, maps the item lists through ItemMapper,
 * wraps each monster in a RewardImage, and computes the maximum row off the calling thread.
 */
package rocket.ui.mapper

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import app.ad.creator.ItemTransformation
import com.bumptech.glide.signature.ObjectKey
import app.log.Logger
import app.mapping.ItemMapper
import app.rocket.RocketUIEntity
import app.rocket.domain.RocketDomainEntity
import app.rocket.domain.rocketMaxRow
import app.transformation.HolderTransformationResources
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.data.type.RocketType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog
import monster.model.RocketMonsterEntity
import reward.RewardImage

class RocketDomainToUIMapper(
    private val resources: Resources,
    private val logAnalytics: Logger,
    private val mapper: ItemMapper
) {
    /**
     * monsterList holds rows of monsters, and the output keeps the same nested row structure.
     */
    suspend fun toUIModel(
        context: Context,
        obj: RocketDomainEntity,
        monsterList: List<List<RocketMonsterEntity>>,
        isMale: Boolean,
        imageSize: HolderTransformationResources,
        drawable: Drawable,
        hasHints: Boolean
    ): RocketUIEntity {
        // GRUNT gets a fixed string. Any other type takes the first hint, or an empty title when
        // hintList is empty.
        val title = when {
            obj.rocketType == RocketType.GRUNT -> resources.getString(R.string.grunt)
            else -> {
                obj.hintList
                    .firstOrNull()
                    .also {
                        if (it == null) {
                            // Logs the entity with typeHumanMonsterList emptied, so that list is
                            // left out of the log line.
                            AppLog.log(obj.copy(typeHumanMonsterList = emptyList()).toString())
                        }
                    }
                    ?: ""
            }
        }

        val typeHumanMonsterList = mapper.mapItems(context, obj.typeHumanMonsterList)

        val hintList = obj.hintList

        // A dex number is passed only when hasHints is true. Only wild monsters get the shadow
        // drawable as a background. The image signature is the summary tinted with
        // imageSize.textColor.
        val uiMonsterList = monsterList
            .map { monsters ->
                monsters
                    .map { entity ->
                        RewardImage(
                            ItemTransformation(
                                imageSize,
                                entity.isCaught,
                                lazy { entity.name },
                                if (hasHints) entity.dexNumber else null,
                                background = if (entity.isWild) drawable else null,
                                `catch` = entity.isRocketOwned
                            ),
                            entity.image.getDrawable(context),
                            ObjectKey(buildSpannedString { color(imageSize.textColor) { append(entity.summary) } }),
                            mapper.mapItems(context, entity.evolutions)
                        )
                    }
            }

        // rocketMaxRow runs on Dispatchers.Default, and this function suspends until it returns.
        val maxRow = withContext(Dispatchers.Default) { rocketMaxRow(obj) }
        return RocketUIEntity(
            logAnalytics,
            title,
            isMale,
            obj.rocketType,
            typeHumanMonsterList,
            obj.clipboard,
            hintList,
            uiMonsterList,
            maxRow
        )
    }

    suspend fun toUIModelWithHints(
        context: Context,
        obj: RocketDomainEntity,
        imageSize: HolderTransformationResources,
        drawable: Drawable,
        hasHints: Boolean
    ): Pair<RocketUIEntity, RocketUIEntity> {
        // The male entry comes first and the female entry second, and RocketDomainListMapping adds
        // them to its list in that order.
        val entity1 = toUIModel(context, obj, obj.maleList, true, imageSize, drawable, hasHints)
        val entity2 = toUIModel(context, obj, obj.femaleList, false, imageSize, drawable, hasHints)
        return Pair(entity1, entity2)
    }
}
