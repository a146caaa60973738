/*
 * Maps each monster type to a serial code and an icon drawable, and hands out that icon lazily
 * through a cache that all constants share. getDrawable(Context) takes the resources and theme
 * from the context, and the private overload delays loading until the Lazy is read, then checks
 * the companion map before building the drawable.
 */
package com.lornetec.pocketquest.data.type

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.lornetec.pocketquest.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.util3.CommonUtils.getDrawableWithTheme
import java.util.WeakHashMap

@Serializable enum class TypeMonster(
    @Transient private val drawableRes: Int,
) {
    @SerialName("0") NORMAL(R.drawable.ic_type_normal),
    @SerialName("1") POISON(R.drawable.ic_type_poison),
    @SerialName("2") GROUND(R.drawable.ic_type_ground),
    @SerialName("3") BUG(R.drawable.ic_type_bug),
    @SerialName("4") DRAGON(R.drawable.ic_type_dragon),
    @SerialName("5") FIRE(R.drawable.ic_type_fire),
    @SerialName("6") GRASS(R.drawable.ic_type_grass),
    @SerialName("7") FIGHTING(R.drawable.ic_type_fighting),
    @SerialName("8") PSYCHIC(R.drawable.ic_type_psychic),
    @SerialName("9") WATER(R.drawable.ic_type_water),
    @SerialName("10") ROCK(R.drawable.ic_type_rock),
    @SerialName("11") FLYING(R.drawable.ic_type_flying),
    @SerialName("12") GHOST(R.drawable.ic_type_ghost),
    @SerialName("13") ELECTRIC(R.drawable.ic_type_electric),
    @SerialName("14") DARK(R.drawable.ic_type_dark),
    @SerialName("15") STEEL(R.drawable.ic_type_steel),
    @SerialName("16") FAIRY(R.drawable.ic_type_fairy),
    @SerialName("17") ICE(R.drawable.ic_type_ice),
    /**
     * ELITE serializes as "20", so the codes skip 18 and 19, and decoding either of those fails
     * because no constant carries them.
     */
    @SerialName("20") ELITE(R.drawable.ic_ui_quest);

    fun getDrawable(context: Context): Lazy<Drawable> =
        getDrawable(context.resources, context.theme)

    private fun getDrawable(resources: Resources, theme: Resources.Theme): Lazy<Drawable> = lazy {
        // The cache is keyed by resource id only, so whichever theme first loads an id supplies
        // the Drawable that later calls get back while the entry stays in the map.
        DRAWABLE_MAP.getOrPut(drawableRes) {
            getDrawableWithTheme(resources, drawableRes, theme)
        }
    }

    companion object {
        private val DRAWABLE_MAP = WeakHashMap<Int, Drawable>()
    }
}
