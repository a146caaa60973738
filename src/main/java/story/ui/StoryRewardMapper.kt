/*
 * Turns one quest reward into a RewardImage for display. The RewardImage holds a lazily built
 * caption, an icon, a Glide cache key and the mapped evolution items. The caption and icon depend
 * on the reward's item type. Monster rewards also draw their name, image, caught state and wild
 * state from the attached monster. The toStoryUi extension uses the same instance, and its public
 * properties, while it walks story stages.
 */
package story.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.ad.creator.ItemTransformation
import app.berry.BerryHintFormatter
import com.bumptech.glide.signature.ObjectKey
import app.mapping.ItemMapper
import app.transformation.HolderTransformationResources
import com.lornetec.pocketquest.data.type.ItemType
import monster.model.BaseMonsterEntity
import app.prefs.ThemePreferences
import reward.QuestReward
import reward.RewardImage

/**
 * Context, theme preferences and the hint formatter stay public so the toStoryUi extension can
 * reach them; buildItem itself only reads resources and monsterMapper.
 */
class StoryRewardMapper(
    val context: Context,
    val resources: Resources,
    val themePreferences: ThemePreferences,
    val monsterMapper: ItemMapper,
    val hintMapper: BerryHintFormatter
) {

    /**
     * The context argument, not the field, is used for drawables and evolution mapping, and
     * toStoryUi passes a themed context here; together decides whether monster rewards carry a dex
     * number.
     */
    fun buildItem(
        context: Context,
        reward: QuestReward,
        transformation: HolderTransformationResources,
        wildIcon: Drawable?,
        together: Boolean
    ): RewardImage {
        val type = reward.item
        val questRewardMonster: BaseMonsterEntity? = reward.monster
        // Captions are lazy, so in most branches the resource formatting runs only when the
        // caption is first read; the NULL type gives an empty caption and a monster reward without
        // an entity falls back to unknown.
        val imageText: Lazy<String> = when (type) {
            ItemType.NULL -> lazy { "" }
            ItemType.MONSTER -> lazy { questRewardMonster?.name ?: "unknown" }
            // Stickers join the hint text and the count pattern with a space; here both strings
            // are resolved at once and only the concatenation is deferred.
            ItemType.STICKER -> {
                val base = resources.getString(type.hintRes)
                // Thousands are shortened, e.g. "1000" becomes "1K"
                val count = resources.getString(type.patternRes, reward.count)
                    .trim()
                    .replace("000", "K")
                    .trim()
                lazy { base + " " + count }
            }

            // These patterns take the count and the monster description as arguments; a reward
            // without a monster passes null for the description.
            ItemType.MEGA_ENERGY, ItemType.CANDY, ItemType.CANDY_XL ->
                lazy {
                    resources.getString(
                        type.patternRes,
                        reward.count,
                        questRewardMonster?.description
                    )
                }

            // The types listed here show only their fixed hint text, with no count.
            ItemType.CAMERA, ItemType.FREE_PASS,
            ItemType.FREE_EGG_INCUBATOR, ItemType.MYSTERY_BOX,
            ItemType.JIRACHI_T_SHIRT, ItemType.GENESECT_CAP,
            ItemType.GENESECT_BAG,
            ItemType.GLASSES_PROFESSOR_WILLOW,
            ItemType.VICTINI_T_SHIRT,
            ItemType.T_SHIRT,
            ItemType.CAP_399, ItemType.GYARADOS_CAP,
            ItemType.GLASSES_41, ItemType.BOOTS_49,
            ItemType.CAP_45,
            ItemType.CAP_676, ItemType.CAP_249,
            ItemType.CAP_250,
            ItemType.GLOVE,
            ItemType.GLOVES, ItemType.JACKET_50_1, ItemType.JACKET_50_2,
            ItemType.AVATAR_POSE,
            ItemType.BATTLE -> lazy { resources.getString(type.hintRes) }

            else -> lazy {
                // Every other type formats its count pattern, with the same trimming and thousands
                // shortening as stickers.
                resources.getString(
                    type.patternRes,
                    reward.count
                )
                    .trim()
                    .replace("000", "K")
                    .trim()
            }
        }
        // Monster and sticker rewards take the icon from the monster image, all others from the
        // type itself; a null from either path becomes a lazy null, so icon itself is never null.
        val icon = when (type) {
            ItemType.NULL -> lazy { null }

            ItemType.MONSTER, ItemType.STICKER -> {
                questRewardMonster?.image?.getDrawable(context)
            }

            else -> {
                type.getDrawable(context)
            }
        } ?: lazy { null }
        // Only monster rewards in together mode get a number, the monster's dex number; with
        // together false every type gets null.
        val number = if (together) {
            when (type) {
                ItemType.MONSTER -> {
                    questRewardMonster?.dexNumber
                }

                else -> {
                    null
                }
            }
        } else {
            null
        }
        // Shiny follows the monster's caught flag and is false without a monster; the wild
        // background applies only when isWild is true.
        val lazy = ItemTransformation(
            holder = transformation,
            shiny = questRewardMonster?.isCaught ?: false,
            name = imageText,
            number = number,
            background = if (questRewardMonster?.isWild == true) {
                wildIcon
            } else {
                null
            }
        )
        // The key joins the reward's string form with the text colour, so the same reward drawn in
        // another colour gets its own Glide cache entry.
        val imageRequestKey =
            ObjectKey("" + reward + transformation.textColor)
        // Rewards without a monster map an empty evolution list.
        val monsterTypes = monsterMapper.mapItems(
            context,
            questRewardMonster?.evolutions ?: emptyList()
        )
        return RewardImage(
            lazy,
            icon,
            imageRequestKey,
            monsterTypes
        )
    }

}
