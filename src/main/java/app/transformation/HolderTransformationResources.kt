/*
 * Bundles the sizes, color, font and drawables used to draw a holder image. The secondary
 * constructor reads everything except the image size from app resources. equals and hashCode are
 * overridden so that instances with the same measurements and color count as equal even when they
 * were built from different Context objects or drawable instances.
 */
package app.transformation

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.util3.CommonUtils
import com.lornetec.pocketquest.R

data class HolderTransformationResources(
    val context: Context,
    val imageWidth: Int,
    val imageHeight: Int,
    val textColor: Int,
    val textSize: Float,
    val typeface: Typeface?,
    val shinyWidth: Int,
    val shinyHeight: Int?,
    val shinyDrawable: Drawable?,
    val pokeballSize: Int?,
    val pokeballDrawable: Drawable?
) {
    /**
     * Pixel sizes come from getDimensionPixelSize, while textSize stays an unrounded Float from
     * getDimension; shinyHeight and pokeballSize are therefore never null on this path.
     */
    constructor(context: Context, imageWidth: Int, imageHeight: Int) : this(
        context = context,
        imageWidth = imageWidth,
        imageHeight = imageHeight,
        textColor = CommonUtils.getColorCompat(context, R.color.black_white),
        textSize = context.resources.getDimension(R.dimen.monster_name_size),
        typeface = ResourcesCompat.getFont(context, R.font.light),
        shinyWidth = context.resources.getDimensionPixelSize(R.dimen.image_icon_shiny_width),
        shinyHeight = context.resources.getDimensionPixelSize(R.dimen.image_icon_shiny_height),
        shinyDrawable = CommonUtils.getDrawableCompat(context, R.drawable.ic_ui_shiny),
        pokeballSize = context.resources.getDimensionPixelSize(R.dimen.gr_pokeball),
        pokeballDrawable = CommonUtils.getDrawableCompat(context, R.drawable.ic_item_ball_poke)
    )

    // Only sizes and colors take part in equality; context, typeface and drawables are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an instance of this type.
        if (javaClass != other?.javaClass) return false

        other as HolderTransformationResources

        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (textColor != other.textColor) return false
        if (textSize != other.textSize) return false
        if (shinyWidth != other.shinyWidth) return false
        if (shinyHeight != other.shinyHeight) return false
        if (pokeballSize != other.pokeballSize) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal instances share a hash, and a null
     * shinyHeight or pokeballSize counts as 0. For example, width 10 and height 20 give 31*10+20 =
     * 330 before textColor is folded in.
     */
    override fun hashCode(): Int {
        var result = imageWidth
        result = 31 * result + imageHeight
        result = 31 * result + textColor
        result = 31 * result + textSize.hashCode()
        result = 31 * result + shinyWidth
        result = 31 * result + (shinyHeight ?: 0)
        result = 31 * result + (pokeballSize ?: 0)
        return result
    }
}
