/*
 * Night button style that uses flying resources for item 1 and night bug resources for any other
 * value.
 */
package app.ui.buttonicon

import com.lornetec.pocketquest.R
import app.icon.ButtonColorStyle

class NightBugButtonIcon(item: Int) : ButtonColorStyle(
	when (item) {
		1 -> R.drawable.ic_button_main_flying
		else -> R.drawable.ic_button_main_bug_night
	},
	when (item) {
		1 -> "button_flying"
		else -> "button_bug_night"
	},
	when (item) {
		// Unlike the second argument, the non-flying branch here gives "button_bug", not
		// "button_bug_night".
		1 -> "button_flying"
		else -> "button_bug"
	},
	false,
	when (item) {
		// Flying padding has separate start, end, top and bottom dimensions, while bug reuses one
		// dimension for all four.
		1 -> R.dimen.button_flying_start_padding
		else -> R.dimen.button_bug_padding
	},
	when (item) {
		1 -> R.dimen.button_flying_end_padding
		else -> R.dimen.button_bug_padding
	},
	when (item) {
		1 -> R.dimen.button_flying_top_padding
		else -> R.dimen.button_bug_padding
	},
	when (item) {
		1 -> R.dimen.button_flying_bottom_padding
		else -> R.dimen.button_bug_padding
	},
)
