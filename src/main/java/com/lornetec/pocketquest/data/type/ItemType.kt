/*
 * Maps each item kind to a numeric serial code, a drawable resource and two string resources, and
 * supplies its icon through one cache shared by all constants. Serialization writes and reads only
 * the SerialName code, so the resource ids are never stored and stay tied to the compiled R class.
 * getDrawable(context) returns a Lazy, and the map lookup runs only when its value is first read.
 * The Drawable that comes back is kept in the companion map under its resource id, where every
 * later read for that id finds it.
 */
package com.lornetec.pocketquest.data.type

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.lornetec.pocketquest.R
import java.util.WeakHashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum constants are encoded as their SerialName strings, so each code must stay unique and
 * unchanged once data has been stored; decoding a string that matches no code throws in
 * kotlinx.serialization.
 */
@Serializable
enum class ItemType(
    @androidx.annotation.DrawableRes
    @Transient
    private val drawableRes: Int,
    @androidx.annotation.StringRes
    @Transient
    val hintRes: Int,
    @androidx.annotation.StringRes
    @Transient
    val patternRes: Int = R.string.item_x_patter
) {
    /**
     * The two negative codes sit apart from the item ranges; both pass 0 as drawable and the
     * _empty resource for both hint and pattern.
     */
    @SerialName("-2")
    NULL(0, R.string._empty, R.string._empty),
    @SerialName("-1")
    MONSTER(0, R.string._empty, R.string._empty),

    /**
     * Codes are grouped by family in blocks of hundreds or fifties (balls from 0, berries from
     * 200, lures from 300 and so on), with gaps left inside each block; a new constant needs a
     * code no other entry uses.
     */
    @SerialName("0")
    POKE_BALL(R.drawable.ic_item_ball_poke, R.string.item_poke_ball),
    @SerialName("1")
    GREAT_BALL(R.drawable.ic_item_ball_great, R.string.item_great_ball),
    @SerialName("2")
    ULTRA_BALL(R.drawable.ic_item_ball_ultra, R.string.item_ultra_ball),

    /**
     * EXPERIENCE is the only entry with item_xp_patter as its pattern; every entry that omits the
     * third argument gets item_x_patter.
     */
    @SerialName("100")
    EXPERIENCE(R.drawable.ic_item_experience, R.string.item_experience, R.string.item_xp_patter),
    @SerialName("101")
    STARDUST(R.drawable.ic_item_stardust, R.string.item_stardust),
    @SerialName("102")
    MYSTERY_BOX(R.drawable.ic_item_mystery_box, R.string.item_mystery_box),
    @SerialName("103")
    LUCKY_EGG(R.drawable.ic_item_egg_lucky, R.string.item_lucky_egg),
    @SerialName("104")
    CAMERA(R.drawable.ic_item_camera, R.string.item_camera),
    @SerialName("105")
    TEAM_MEDALLION(R.drawable.ic_item_team_medallion, R.string.item_team_medallion),
    /**
     * STICKER passes 0 as its drawable, as NULL and MONSTER do, but keeps a real hint resource.
     */
    @SerialName("106")
    STICKER(0, R.string.item_sticker),
    /**
     * Hint and pattern are the same resource here, item_sticker_patter.
     */
    @SerialName("107")
    STICKER_PROFESSOR(
        R.drawable.ic_ui_professor,
        R.string.item_sticker_patter,
        R.string.item_sticker_patter
    ),

    /**
     * CANDY, MEGA_ENERGY and CANDY_XL use item_double_pattern as both hint and pattern, while
     * RARE_CANDY and RARE_CANDY_XL fall back to the default pattern.
     */
    @SerialName("150")
    CANDY(R.drawable.ic_item_candy, R.string.item_double_pattern, R.string.item_double_pattern),
    @SerialName("151")
    RARE_CANDY(R.drawable.ic_item_candy_rare, R.string.item_rare_candy),
    @SerialName("152")
    MEGA_ENERGY(
        R.drawable.ic_item_mega_energy,
        R.string.item_double_pattern,
        R.string.item_double_pattern
    ),

    @SerialName("160")
    CANDY_XL(R.drawable.ic_item_candy_xl, R.string.item_double_pattern, R.string.item_double_pattern),
    @SerialName("161")
    RARE_CANDY_XL(R.drawable.ic_item_candy_xl_rare, R.string.item_rare_candy_xl),

    @SerialName("200")
    RAZZ_BERRY(R.drawable.ic_item_berry_razz, R.string.item_razz_berry),
    @SerialName("201")
    NANAB_BERRY(R.drawable.ic_item_berry_nanab, R.string.item_nanab_berry),
    @SerialName("202")
    PINAP_BERRY(R.drawable.ic_item_berry_pinap, R.string.item_pinap_berry),
    @SerialName("203")
    GOLDEN_RAZZ_BERRY(R.drawable.ic_item_berry_razz_golden, R.string.item_golden_razz_berry),
    @SerialName("204")
    SILVER_PINAP_BERRY(R.drawable.ic_item_berry_pinap_silver, R.string.item_silver_pinap_berry),
    @SerialName("205")
    POFFIN(R.drawable.ic_item_poffin, R.string.item_poffin),

    @SerialName("300")
    LURE_MODULE(R.drawable.ic_item_lure_module, R.string.item_lure_module),
    @SerialName("301")
    GLACIAL_LURE_MODULE(R.drawable.ic_item_lure_module_glacial, R.string.item_glacial_lure_module),
    @SerialName("302")
    MOSSY_LURE_MODULE(R.drawable.ic_item_lure_module_mossy, R.string.item_mossy_lure_module),
    @SerialName("303")
    MAGNETIC_LURE_MODULE(
        R.drawable.ic_item_lure_module_magnetic,
        R.string.item_magnetic_lure_module
    ),
    @SerialName("304")
    RAINY_LURE_MODULE(R.drawable.ic_item_lure_module_rainy, R.string.item_rainy_lure_module),

    @SerialName("350")
    INCENSE(R.drawable.ic_item_incense, R.string.item_incense),
    @SerialName("351")
    STAR_PIECE(R.drawable.ic_item_star_piece, R.string.item_star_piece),

    @SerialName("400")
    SUN_STONE(R.drawable.ic_item_evolve_sun_stone, R.string.item_sun_stone),
    @SerialName("401")
    KINGS_ROCK(R.drawable.ic_item_evolve_kings_rock, R.string.item_kings_rock),
    @SerialName("402")
    METAL_COAT(R.drawable.ic_item_evolve_metal_coat, R.string.item_metal_coat),
    @SerialName("403")
    DRAGON_SCALE(R.drawable.ic_item_evolve_dragon_scale, R.string.item_dragon_scale),
    @SerialName("404")
    UPGRADE(R.drawable.ic_item_evolve_upgrade, R.string.item_upgrade),
    @SerialName("405")
    SINNOH_STONE(R.drawable.ic_item_evolve_sinnoh_stone, R.string.item_sinnoh_stone),
    @SerialName("406")
    UNOVA_STONE(R.drawable.ic_item_evolve_unova_stone, R.string.item_unova_stone),

    @SerialName("500")
    POTION(R.drawable.ic_item_potion, R.string.item_potion),
    @SerialName("501")
    SUPER_POTION(R.drawable.ic_item_potion_super, R.string.item_super_potion),
    @SerialName("502")
    HYPER_POTION(R.drawable.ic_item_potion_hyper, R.string.item_hyper_potion),
    @SerialName("503")
    MAX_POTION(R.drawable.ic_item_potion_max, R.string.item_max_potion),

    @SerialName("550")
    REVIVE(R.drawable.ic_item_revive, R.string.item_revive),
    @SerialName("551")
    MAX_REVIVE(R.drawable.ic_item_revive_max, R.string.item_max_revive),

    @SerialName("600")
    FREE_PASS(R.drawable.ic_item_pass_free, R.string.item_free_pass),
    @SerialName("601")
    PREMIUM_PASS(R.drawable.ic_item_pass_premium, R.string.item_premium_pass),
    @SerialName("602")
    EX_PASS(R.drawable.ic_item_pass_ex, R.string.item_ex_pass),
    @SerialName("603")
    REMOTE_PASS(R.drawable.ic_item_pass_remote, R.string.item_remote_raid_pass),

    @SerialName("650")
    ROCKET_RADAR(R.drawable.ic_item_radar_rocket, R.string.item_rocket_radar),
    @SerialName("651")
    SUPER_ROCKET_RADAR(R.drawable.ic_item_radar_rocket_super, R.string.item_super_rocket_radar),
    @SerialName("652")
    MYSTERIOUS_COMPONENT(
        R.drawable.ic_item_radar_mysterious_component,
        R.string.item_mysterious_component
    ),

    @SerialName("660")
    PASS_EVENT_PREMIUM(R.drawable.ic_item_pass_event, R.string.item_pink_ticket),
    @SerialName("661")
    PASS_EVENT(R.drawable.ic_item_pass_event_premium, R.string.item_blue_ticket),

    @SerialName("700")
    FAST_TM(R.drawable.ic_item_tm_fast, R.string.item_fast_tm),
    @SerialName("701")
    CHARGED_TM(R.drawable.ic_item_tm_charged, R.string.item_charged_tm),
    @SerialName("702")
    ELITE_FAST_TM(R.drawable.ic_item_tm_fast_elite, R.string.item_elite_fast_tm),
    @SerialName("703")
    ELITE_CHARGED_TM(R.drawable.ic_item_tm_charged_elite, R.string.item_elite_charged_tm),

    @SerialName("800")
    FREE_EGG_INCUBATOR(
        R.drawable.ic_item_egg_incubator_free,
        R.string.item_free_egg_incubator
    ),
    @SerialName("801")
    EGG_INCUBATOR(R.drawable.ic_item_egg_incubator, R.string.item_egg_incubator),
    /**
     * Passes item_x_patter explicitly, which equals the default, so the result matches leaving the
     * argument out.
     */
    @SerialName("802")
    SUPER_EGG_INCUBATOR(
        R.drawable.ic_item_egg_incubator_super,
        R.string.item_super_egg_incubator,
        R.string.item_x_patter
    ),

    /**
     * Every avatar entry from 900 to 1000 passes _empty as pattern, and several share one hint,
     * for example GLASSES_PROFESSOR_WILLOW, GLASSES_41 and CAP_249 all use item_glasses, so hint
     * text alone does not identify the constant.
     */
    @SerialName("900")
    JIRACHI_T_SHIRT(
        R.drawable.ic_item_avatar_t_shirt_jirachi,
        R.string.item_jirachi_t_shirt,
        R.string._empty
    ),
    @SerialName("901")
    GENESECT_CAP(R.drawable.ic_item_avatar_cap_genesect, R.string.item_genesect_cap, R.string._empty),
    @SerialName("902")
    GENESECT_BAG(R.drawable.ic_item_avatar_bag_genesect, R.string.item_genesect_bag, R.string._empty),
    @SerialName("903")
    GLASSES_PROFESSOR_WILLOW(
        R.drawable.ic_item_avatar_glasses_professor_willow,
        R.string.item_glasses,
        R.string._empty
    ),
    @SerialName("904")
    VICTINI_T_SHIRT(
        R.drawable.ic_item_avatar_t_shirt_victini,
        R.string.item_victini_t_shirt,
        R.string._empty
    ),
    @SerialName("905")
    GYARADOS_CAP(R.drawable.ic_item_avatar_cap_gyarados, R.string.item_gyarados_cap, R.string._empty),
    @SerialName("906")
    GLASSES_41(R.drawable.ic_item_avatar_glasses_41, R.string.item_glasses, R.string._empty),
    @SerialName("907")
    BOOTS_49(R.drawable.ic_item_avatar_boots_49, R.string.item_boots, R.string._empty),
    @SerialName("908")
    CAP_45(R.drawable.ic_item_avatar_cap_45, R.string.item_cap, R.string._empty),
    @SerialName("909")
    JACKET_50_1(R.drawable.ic_item_avatar_jacket_50_1, R.string.item_jacket, R.string._empty),
    @SerialName("910")
    JACKET_50_2(R.drawable.ic_item_avatar_jacket_50_2, R.string.item_jacket, R.string._empty),
    @SerialName("911")
    T_SHIRT(R.drawable.ic_item_avatar_t_shirt, R.string.item_t_shirt, R.string._empty),
    @SerialName("912")
    CAP_399(R.drawable._399, R.string.item_cap, R.string._empty),
    @SerialName("913")
    CAP_676(R.drawable.ic_item_avatar_cap_676, R.string.item_cap, R.string._empty),
    @SerialName("914")
    CAP_249(R.drawable.ic_item_avatar_mask_249, R.string.item_glasses, R.string._empty),
    @SerialName("915")
    CAP_250(R.drawable.ic_item_avatar_wings_250, R.string.item_bag, R.string._empty),
    @SerialName("916")
    GLOVE(R.drawable.ic_item_avatar_glove, R.string.item_glove, R.string._empty),
    @SerialName("917")
    GLOVES(R.drawable.ic_item_avatar_gloves, R.string.item_gloves, R.string._empty),
    @SerialName("1000")
    AVATAR_POSE(R.drawable.ic_item_avatar_pose, R.string.item_avatar_pose, R.string._empty),

    @SerialName("1100")
    GIFT(R.drawable.ic_item_gift, R.string.item_gift),
    @SerialName("1101")
    GIFT_SPONSORED(R.drawable.ic_item_gift_sponsored, R.string.item_sponsored_gift),

    @SerialName("1200")
    BATTLE(R.drawable.ic_item_battle, R.string.item_battle),

    /**
     * The semicolon closes the constant list and is required because member functions follow.
     */
    ;

    /**
     * Returns a Lazy<Drawable?>, not the Drawable itself: callers must read .value, and each call
     * builds a fresh Lazy that captures this context's resources and theme.
     */
    fun getDrawable(context: Context) =
        getDrawable(context.resources, context.theme)

    // Loads the drawable lazily and caches it per resource id
    private fun getDrawable(res: Resources, th: Resources.Theme) = lazy {
        // getOrPut returns the stored drawable when this id maps to a non-null value; a null load
        // result is not kept, so a later read repeats the load. Because the map is shared by all
        // constants and callers, whichever theme loads an id first decides the Drawable that every
        // other caller receives, and they all get the same instance.
        DRAWABLE_MAP.getOrPut(drawableRes) {
            // Loads with the resources and theme captured when getDrawable was called, so theme
            // attributes in the resource resolve against that caller's theme.
            ResourcesCompat.getDrawable(res, drawableRes, th)
        }
    }

    companion object {
        /**
         * Keys are boxed resource ids held weakly, so an entry can be dropped once nothing else
         * references that boxed key, and the next read of that id loads the drawable again.
         */
        private val DRAWABLE_MAP = WeakHashMap<Int, Drawable?>()
    }
}
