/*
 * Dialog listener that records the limited offer's fixed news key as seen in the dependencies'
 * news preferences, whichever button it is attached to.
 */
package app.alert.icon

import android.content.DialogInterface

/** "Later" on the limited offer: the offer counts as seen and is not shown again. */
class EasterOnClickListener(private val deps: EventInteractorDeps, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        deps.newsPreferences.setNewsSeen("01.05.2021")
    }
}
