/*
 * Tracks seen news ids in a private "news" file, and commits each write synchronously. Any id that
 * was never set, or that has since been replaced, reads as false.
 */
package app.prefs

import android.content.Context
import androidx.core.content.edit
import app.settings.Ads

internal class NewsPreferences(context: Context) : Ads {

    private val preferences = lazy { context.getSharedPreferences("news", Context.MODE_PRIVATE) }

    // Only the most recently seen news item is remembered.
    override fun setNewsSeen(news: String?) {
        preferences.value.edit(commit = true) {
            clear()
            putBoolean(news, true)
        }
    }

    override fun isNewsSeen(news: String?): Boolean =
        preferences.value.getBoolean(news, false)
}
