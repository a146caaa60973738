/*
 * Writes three string keys, derived from one locale, into a Crashlytics KeyValueBuilder; being a
 * function type, an instance is applied directly to the builder.
 */
package app.log

import util.AppUtils
import java.util.Locale
import com.google.firebase.crashlytics.ktx.KeyValueBuilder

/*
 * **Custom Keys Setter for Crashlytics** — Enriches crash reports with locale information.
 */
internal class CustomKeysSetter(private val locale: Locale):
    (KeyValueBuilder) -> Unit {
    override fun invoke(it: KeyValueBuilder) {
        val onlyTranslate = AppUtils.isPortugueseBrazil(locale)
        it.key("onlyTranslate", "$onlyTranslate")
        it.key("en", "${!AppUtils.isSupportedLanguage(locale)}")
        // Joins language and country with a dash, e.g. "pt-BR"; a locale with no country gives
        // "pt-".
        it.key("locale", "${locale.language}-${locale.country}")
    }
}
