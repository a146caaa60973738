package app.time

import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Milliseconds since the epoch of this date-time read as UTC, so whole days roll over at the
 * date-time's own midnight.
 */
fun LocalDateTime.toEpochMillisUtc(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()
