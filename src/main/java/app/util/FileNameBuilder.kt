package app.util

/**
 * Builds the locale-dependent names of downloaded files and cached images.
 */
object FileNameBuilder {
    /** prefix, "_", language, then suffix: ("daily_quest_hint", "fr", ".json") gives "daily_quest_hint_fr.json". */
    @JvmStatic
    fun build(prefix: String, lang: String, suffix: String): String = prefix + "_" + lang + suffix

    /** The name followed by language and country, e.g. "ic_ui_social_first_pt_BR". */
    @JvmStatic
    fun buildFileName(country: String, language: String, name: String): String = name + "_" + language + "_" + country
}
