/*
 * Turns a hint string into a SpannableString with berry icons placed before the first berry name
 * it finds. Name lists and icons are loaded lazily from resources on the first formatHint call and
 * reused afterwards. A specific berry kind gets a single icon placeholder. When only a generic
 * berry name is found, a row of placeholders for every kind is inserted instead; otherwise the
 * hint comes back without spans.
 */
package app.berry

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import com.lornetec.pocketquest.R
import graphics.scaleDrawable
import graphics.toImageSpan
import app.util3.CommonUtils.getDrawableCompat
import java.util.Locale

class BerryHintFormatter(context: Context, resources: Resources) {

    /**
     * Read once, on first use, and used to lowercase every name list.
     */
    private val locale by lazy { Locale.getDefault() }

    private val berryNames by lazy {
        resources.getStringArray(R.array.item_berry).map { it.lowercase(locale) }
    }

    private val razzNames by lazy {
        resources.getStringArray(R.array.item_razz_berry).map { it.lowercase(locale) }
    }

    private val nanabNames by lazy {
        resources.getStringArray(R.array.item_nanab_berry).map { it.lowercase(locale) }
    }

    private val pinapNames by lazy {
        resources.getStringArray(R.array.item_pinap_berry).map { it.lowercase(locale) }
    }

    private val goldenRazzNames by lazy {
        resources.getStringArray(R.array.item_golden_razz_berry).map { it.lowercase(locale) }
    }

    private val silverPinapNames by lazy {
        resources.getStringArray(R.array.item_silver_pinap_berry).map { it.lowercase(locale) }
    }

    /**
     * Each icon is scaled to a square of this many pixels so it sits in line with the hint text.
     */
    private val iconSize by lazy {
        resources.getDimensionPixelSize(R.dimen.daily_text)
    }

    /**
     * Null when the drawable cannot be loaded, in which case formatHint skips this kind.
     */
    private val razzIcon: ImageSpan? by lazy {
        getDrawableCompat(context, R.drawable.ic_item_berry_razz)?.let {
            it.scaleDrawable(iconSize, iconSize, null).toImageSpan(context)
        }
    }

    private val nanabIcon: ImageSpan? by lazy {
        getDrawableCompat(context, R.drawable.ic_item_berry_nanab)?.let {
            it.scaleDrawable(iconSize, iconSize, null).toImageSpan(context)
        }
    }

    private val pinapIcon: ImageSpan? by lazy {
        getDrawableCompat(context, R.drawable.ic_item_berry_pinap)?.let {
            it.scaleDrawable(iconSize, iconSize, null).toImageSpan(context)
        }
    }

    private val goldenRazzIcon: ImageSpan? by lazy {
        getDrawableCompat(context, R.drawable.ic_item_berry_razz_golden)?.let {
            it.scaleDrawable(iconSize, iconSize, null).toImageSpan(context)
        }
    }

    private val silverPinapIcon: ImageSpan? by lazy {
        getDrawableCompat(context, R.drawable.ic_item_berry_pinap_silver)?.let {
            it.scaleDrawable(iconSize, iconSize, null).toImageSpan(context)
        }
    }

    private val spanFlags = Spannable.SPAN_INCLUSIVE_INCLUSIVE

    fun formatHint(hint: String): SpannableString {
        // Yields the match position of the first name in the list whose case-insensitive position
        // in the hint is above zero, or null.
        fun indexIn(names: List<String>) = names.asSequence().map { hint.indexOf(it, ignoreCase = true) }.firstOrNull{ it > 0 }
        // Kinds are tried in this fixed order. The first kind that is found in the hint and has a
        // loaded icon wins, and its position is paired with its icon.
        val berryMatch = indexIn(silverPinapNames)?.takeIf { silverPinapIcon != null }?.let { it to silverPinapIcon!! }
            ?: indexIn(goldenRazzNames)?.takeIf { goldenRazzIcon != null }?.let { it to goldenRazzIcon!! }
            ?: indexIn(pinapNames)?.takeIf { pinapIcon != null }?.let { it to pinapIcon!! }
            ?: indexIn(nanabNames)?.takeIf { nanabIcon != null }?.let { it to nanabIcon!! }
            ?: indexIn(razzNames)?.takeIf { razzIcon != null }?.let { it to razzIcon!! }

        if (berryMatch != null) {
            val (index, drawable) = berryMatch
            // For example, with a match at 6 the text becomes the first six characters, then "* ",
            // then the rest, so the asterisk sits at 6 and the icon span 6..7 covers it.
            val string = hint.substring(0 until index) + "* " + hint.substring(index)
            val result = SpannableString(string)
            result.setSpan(drawable, index, index + 1, spanFlags)
            return result
        }

        // Reached only when no specific kind both matched and had an icon.
        val berryNameIndex = indexIn(berryNames)
        if (berryNameIndex != null) {
            var berryIndex: Int = berryNameIndex
            // One space-separated placeholder per berry icon, inserted before the generic berry name
            val string = hint.substring(0 until berryNameIndex) + "* * * * * " + hint.substring(berryNameIndex)
            val result = SpannableString(string)
            // The placeholder asterisks sit at offsets 0, 2, 4, 6 and 8 from the name position.
            // Each block moves berryIndex past one asterisk and its space, so with a name at 10
            // and all icons loaded the spans cover 10, 12, 14, 16 and 18.
            razzIcon?.let {
                val nextIndex = berryIndex + 1
                result.setSpan(it, berryIndex, nextIndex, spanFlags)
                berryIndex = nextIndex
            }
            nanabIcon?.let {
                berryIndex++
                val nextIndex = berryIndex + 1
                result.setSpan(it, berryIndex, nextIndex, spanFlags)
                berryIndex = nextIndex
            }
            pinapIcon?.let {
                berryIndex++
                val nextIndex = berryIndex + 1
                result.setSpan(it, berryIndex, nextIndex, spanFlags)
                berryIndex = nextIndex
            }
            goldenRazzIcon?.let {
                berryIndex++
                val nextIndex = berryIndex + 1
                result.setSpan(it, berryIndex, nextIndex, spanFlags)
                berryIndex = nextIndex
            }
            // This block skips the space by computing nextIndex from berryIndex instead of
            // incrementing berryIndex, since no later block reads it.
            silverPinapIcon?.let {
                val nextIndex = berryIndex + 1
                result.setSpan(it, nextIndex, nextIndex + 1, spanFlags)
            }
            return result
        }

        // No berry name was found, so the hint text is returned without spans.
        return SpannableString(hint)
    }
}
