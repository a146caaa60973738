/*
 * Builds one spannable text per shown type: the prefix text, then an image span built from the
 * type's name and picture.
 */
package b8

import android.content.Context
import android.text.SpannableStringBuilder
import app.text.ImageSpanBuilder

/**
 * The search text of a shown type: the prefix (such as "@" for a move of the type, "!@" for none of
 * its moves) and the type's name. The name stays in the text, so a copy pastes as words, and is
 * shown as the type's picture of the given pixel size.
 */
open class TypeNameMapper(
    private val context: Context,
    private val size: Int,
    private val prefix: String = ""
) : (TypeNameUIEntity) -> SpannableStringBuilder {
    /**
     * Reading entity.drawable.value forces the lazy picture here, so the first mapping of an
     * entity loads it. An empty prefix yields only the span.
     */
    override fun invoke(entity: TypeNameUIEntity): SpannableStringBuilder =
        SpannableStringBuilder(prefix).append(
            ImageSpanBuilder.buildImageSpan(context, entity.name, entity.drawable.value, size, entity.name)
        )
}
