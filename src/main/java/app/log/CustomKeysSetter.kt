package app.log

import util.AppUtils
import java.util.Locale
import kf.a_2

/*
 * **Custom Keys Setter for Crashlytics** — Enriches crash reports with locale information.
 */
internal class CustomKeysSetter(private val locale: Locale):
    (a_2) -> Unit {
    override fun invoke(it: a_2) {
        // Both flags are written as the strings "true" or "false"; "en" is "true" when the locale
        // is not supported.
        val onlyTranslate = AppUtils.isPortugueseBrazil(locale)
        it.a.a.d("onlyTranslate", "$onlyTranslate")
        it.a.a.d("en", "${!AppUtils.isSupportedLanguage(locale)}")
        it.a.a.d("locale", "${locale.language}-${locale.country}")
    }
}
