/*
 * Returns a locale's language code lower-cased under a second locale, checking the language and
 * the result with messages supplied by the caller.
 */
package app.textblock;

import java.util.Locale;

import app.util.AppUtils;

public final class LocaleUtils {
  public static String lowerCaseLanguage(Locale locale, String languageMessage, Locale targetLocale, String resultMessage) {
    String language = locale.getLanguage();
    AppUtils.checkNotNullWithPrefix(language, languageMessage);
    String lowerCase = language.toLowerCase(targetLocale);
    AppUtils.checkNotNullWithPrefix(lowerCase, resultMessage);
    return lowerCase;
  }
}
