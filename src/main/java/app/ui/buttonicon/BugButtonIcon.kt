/*
 * Chooses between two button styles by item: 1 selects the fire drawable, names and padding, and
 * any other value, including 0 or negatives, selects the bug ones.
 */
package app.ui.buttonicon

import com.lornetec.pocketquest.R
import app.icon.ButtonColorStyle

class BugButtonIcon(item: Int) : ButtonColorStyle(
	when (item) {
		/**
		 * Every argument repeats this same item test, so all of them except the fixed false come
		 * from one style.
		 */
		1 -> R.drawable.ic_button_main_fire
		else -> R.drawable.ic_button_main_bug
	},
	when (item) {
		1 -> "button_fire"
		else -> "button_bug"
	},
	when (item) {
		1 -> "button_fire"
		else -> "button_bug"
	},
	false,
	when (item) {
		1 -> R.dimen.button_fire_padding
		else -> R.dimen.button_bug_padding
	},
	when (item) {
		1 -> R.dimen.button_fire_padding
		else -> R.dimen.button_bug_padding
	},
	when (item) {
		1 -> R.dimen.button_fire_padding
		else -> R.dimen.button_bug_padding
	},
	when (item) {
		1 -> R.dimen.button_fire_padding
		else -> R.dimen.button_bug_padding
	},
)
