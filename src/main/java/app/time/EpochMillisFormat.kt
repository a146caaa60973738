package app.time

import app.media.AppUtils
import java.time.format.DateTimeFormatter

/** Formats a millisecond count as a UTC time with this formatter, as AppUtils.formatEpochMillisUtc does. */
fun DateTimeFormatter.formatEpochMillisUtc(time: Long): String = AppUtils.formatEpochMillisUtc(this, time)
