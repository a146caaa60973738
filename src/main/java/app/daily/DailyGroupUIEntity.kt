/*
 * Holds the localized header titles for the daily list's groups. When resources are given, each
 * title defaults to its string resource. When resources is null, each title defaults to an empty
 * string, so DailyGroupUIEntity() yields all-empty headers. Any title passed explicitly replaces
 * its default.
 */
package app.daily

import android.content.res.Resources
import com.lornetec.pocketquest.R

/**
 * Because resources is a constructor property, it takes part in equals, hashCode and copy. Calling
 * copy with new resources keeps the old titles, because copy passes the current values instead of
 * re-running the defaults.
 */
data class DailyGroupUIEntity(
  val resources: Resources? = null,
  val limited: String = resources?.getString(R.string.daily_list_header_limited) ?: "",
  val makeThrow: String = resources?.getString(R.string.daily_list_header_make_throw) ?: "",
  val eggs: String = resources?.getString(R.string.daily_list_header_eggs) ?: "",
  val evolve: String = resources?.getString(R.string.daily_list_header_evolve) ?: "",
  val berry: String = resources?.getString(R.string.daily_list_header_berry) ?: "",
  val powerUp: String = resources?.getString(R.string.daily_list_header_power_up) ?: "",
  val snapshot: String = resources?.getString(R.string.daily_list_header_snapshot) ?: "",
  val catch: String = resources?.getString(R.string.daily_list_header_catch) ?: "",
  val transfer: String = resources?.getString(R.string.daily_list_header_transfer) ?: "",
  val friend: String = resources?.getString(R.string.daily_list_header_friend) ?: "",
  val buddy: String = resources?.getString(R.string.daily_list_header_buddy) ?: "",
  val pokestop: String = resources?.getString(R.string.daily_list_header_pokestop) ?: "",
  val gym: String = resources?.getString(R.string.daily_list_header_gym) ?: "",
  val raid: String = resources?.getString(R.string.daily_list_header_raid) ?: "",
  val pvp: String = resources?.getString(R.string.daily_list_header_pvp) ?: "",
  val rocket: String = resources?.getString(R.string.daily_list_header_rocket) ?: "",
  val other: String = resources?.getString(R.string.daily_list_header_other) ?: "",
)
