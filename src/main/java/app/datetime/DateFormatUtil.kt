/*
 * Formats zoned date-times in a medium, locale-aware style and parses strings with one of two
 * fixed patterns, returning null for empty input or any failure after logging the exception at
 * debug level. Parsing chooses the zoned pattern only when the string names a Pacific zone
 * abbreviation.
 */
package app.datetime

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

import timber.log.Timber

object DateFormatUtil {

    /**
     * Fixed to Locale.US so the zone-text field is read the same way whatever the default locale.
     */
    private val zonedFormatter = DateTimeFormatter.ofPattern("dd MM yyyy HH mm zzz", Locale.US)
    private val localFormatter = DateTimeFormatter.ofPattern("dd MM yyyy HH mm")
    val localizedDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
    val localizedDateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    fun getTimeFormatter(): DateTimeFormatter = timeFormatter

    /**
     * Returns null both for a null time and when formatting throws.
     */
    fun formatLocalized(time: ZonedDateTime?, locale: Locale): String? {
        try {
            if (time != null)
                return localizedDateTimeFormatter.withLocale(locale).format(time)
        } catch (e: Exception) {
            Timber.d(e, time.toString())
            return null
        }
        return null
    }

    /**
     * Example: "05 03 2021 14 30" becomes 14:30 on 5 March 2021 in the system default zone.
     */
    fun parseDateTime(s: String?, locale: Locale): ZonedDateTime? {
        try {
            if (s.isNullOrEmpty())
                return null
            // Pacific time values carry their own zone; all others are read in the system zone
            return if (s.contains("PDT") || s.contains("PST"))
                ZonedDateTime.parse(s, zonedFormatter)
            else LocalDateTime.parse(s, localFormatter.withLocale(locale)).atZone(ZoneId.systemDefault())
        } catch (e: Exception) {
            Timber.d(e, s)
            return null
        }
    }
}
