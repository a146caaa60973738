/*
 * Writes text into an editor through an InputConnection, and can keep a lazily filled key/value
 * cache. The no-argument constructor makes store a map; the Context constructor makes it the
 * Context. getOrCreate casts store to a map, so it needs the no-argument constructor; with a
 * Context store the cast throws. commitText passes through replaceText, so a subclass that
 * overrides replaceText also changes commitText.
 */
package app.keyboard3

import android.content.Context
import android.view.inputmethod.InputConnection
import timber.log.Timber

abstract class BaseKeyboardPresenter {
	// Backing map for getOrCreate, or the Context when built with one
	val store: Any

	constructor() {
		store = HashMap<Any?, Any?>()
	}

	constructor(context: Context) {
		store = context
	}

	fun getOrCreate(key: Any?): Any? {
		@Suppress("UNCHECKED_CAST")
		val map = store as MutableMap<Any?, Any?>
		// Holding the map's lock means each key's createValue runs once across threads, and
		// containsKey means a null result is cached too.
		synchronized(map) {
			if (map.containsKey(key)) {
				return map[key]
			}
			val value = createValue(key)
			map[key] = value
			return value
		}
	}

	abstract fun createValue(key: Any?): Any?

	open fun replaceText(ic: InputConnection, sequence: CharSequence?, replaceAll: Boolean, callBack: (call: Int) -> Unit) {
		if (sequence.isNullOrEmpty()) return
		var newText: CharSequence = sequence
		if (replaceAll) {
			// Deleting Int.MAX_VALUE characters on both sides clears all text around the cursor
			// before the commit.
			ic.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
		} else {
			// Zero characters are requested on each side, and a null reply becomes empty text.
			val beforeText: CharSequence = ic.getTextBeforeCursor(0, 0) ?: ""
			val afterText: CharSequence = ic.getTextAfterCursor(0, 0) ?: ""
			Timber.d("beforeText - $beforeText")
			Timber.d("afterText - $afterText")
			newText = StringBuilder(beforeText).append(sequence).append(afterText)
		}
		// 1 leaves the cursor after the committed text, so keys typed one after another keep their order.
		ic.commitText(newText, 1)
	}

	open fun commitText(ic: InputConnection, text: CharSequence, callBack: (call: Int) -> Unit) {
		replaceText(ic, text, false, callBack)
	}
}
