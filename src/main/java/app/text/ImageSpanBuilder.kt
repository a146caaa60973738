/*
 * Builds SpannableStrings in which an ImageSpan, sized to a size-by-size square, covers either the
 * "%s" slot or the whole text.
 */
package app.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

/**
 * Puts small pictures into text: a drawable, scaled to a square of the given pixel size, is shown
 * in place of part of the text.
 */
object ImageSpanBuilder {

    /** Where a pattern takes its picture. */
    private const val PLACEHOLDER = "%s"

    /**
     * The picture stands in the pattern's first "%s"; a pattern without one gets it at its end. A
     * null drawable leaves the text as it is.
     */
    @JvmStatic
    fun build(context: Context, pattern: String, drawable: Drawable?, size: Int): SpannableString {
        val index = pattern.indexOf(PLACEHOLDER)
        // Example: "Reward: %s" keeps index 8, so the span covers 8..10. "Gold" has no slot and
        // becomes "Gold %s", with start 5 and span 5..7. Only the first "%s" is replaced.
        val text = if (index < 0) "$pattern $PLACEHOLDER" else pattern
        val start = if (index < 0) pattern.length + 1 else index
        val spannable = SpannableString(text)
        if (drawable != null) {
            spannable.setSpan(imageSpan(context, drawable, size), start, start + PLACEHOLDER.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * The whole text is shown as the picture; the description is what screen readers say for it.
     */
    @JvmStatic
    fun buildImageSpan(context: Context, text: CharSequence, drawable: Drawable, size: Int, description: String): SpannableString {
        val spannable = SpannableString(text)
        // An empty text would give a span from 0 to 0, so no span is set.
        if (spannable.isNotEmpty()) {
            spannable.setSpan(imageSpan(context, drawable, size, description), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun imageSpan(context: Context, drawable: Drawable, size: Int, description: String? = null): ImageSpan {
        // A drawable with a constant state is copied and mutated, so the bounds set below do not
        // affect other users of it. Without a constant state, the original drawable's bounds are
        // changed.
        val copy = drawable.constantState?.newDrawable(context.resources)?.mutate() ?: drawable
        copy.setBounds(0, 0, size, size)
        return if (description == null) ImageSpan(copy, ImageSpan.ALIGN_BOTTOM) else ImageSpan(copy, description, ImageSpan.ALIGN_BOTTOM)
    }
}
