/*
 * Stores which news item has been seen and checks it by a nullable string.
 */
package app.settings

/**
 * Remembers the last news item the user has seen. NewsPreferences implements it.
 */
interface Ads {
    fun setNewsSeen(news: String?)
    fun isNewsSeen(news: String?): Boolean
}
