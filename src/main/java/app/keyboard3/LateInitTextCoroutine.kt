/*
 * Builds the clipboard text for display with icons in place of names. It loads locations, maps
 * them with the resolved theme into UI items, and reads the clipboard. Then it breaks lines at the
 * markers and swaps each occurrence of each item's name for an image span. The result is returned,
 * not shown.
 */
package app.keyboard3

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.splitinstall.DialogFactory
import app.text.ImageSpanBuilder
import android.content.Context
import com.lornetec.pocketquest.R
import java.util.ArrayList

suspend fun KeywordKeyboardPresenter.lateInitTextWithSpannable(): SpannableStringBuilder {
    val monsters = typeMonsterRepository.getLocations()
    val typeMonsters = typeMonsterDomainListToUIMapper.mapItems(DialogFactory.resolveTheme(store as Context, themeAppPreferences), monsters)
    var content = getClipboardText()

    // Put the first "&!@" marker and the next "&!" marker after the last "&!@" on new lines
    content = Regex("&!@").replaceFirst(content, "\n&!@")
    // The search starts just past the last "&!@". For "a\n&!@b&!c" that is 3, so "&!" is found at
    // 6. With no "&!@", lastIndexOf gives -1 and the search starts at 0.
    val markerIndex = content.indexOf("&!", content.lastIndexOf("&!@") + 1)
    if (markerIndex >= 0) {
        content = content.replaceRange(markerIndex, markerIndex + 2, "\n&!")
    }

    val spannable = SpannableStringBuilder(content)

    val maxSize = resources.getDimensionPixelSize(R.dimen.keyboard_clipboard_text)
    for (sub in typeMonsters) {
        val name = sub.entity.name
        val nameLength = name.length
        // Collect every position of the name in the text
        val positionList = ArrayList<Int>()
        var index = -1
        // add always returns true, so the loop ends only when indexOf returns -1. Positions come
        // from content, not from the spannable.
        do {
            index = content.indexOf(name, index + 1)
        } while (index > -1 && positionList.add(index))

        for (position in positionList) {
            val newPosition = position + nameLength
            val foe = sub.entity
            val drawable: Lazy<Drawable> = foe.drawable
            val monName = foe.name
            var typeSpannable = SpannableString("")
            val context = store as Context
            // With a zero dimension, the span stays empty and the name is simply removed.
            if (maxSize != 0) {
                typeSpannable = ImageSpanBuilder.buildImageSpan(context, monName, drawable.value, maxSize, monName)
            }
            spannable.replace(position, newPosition, typeSpannable)
        }
    }
    return spannable
}
