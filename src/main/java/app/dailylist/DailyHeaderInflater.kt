/*
 * Inflates the header row's binding. The inflater, parent and attach flag pass straight through,
 * so the caller decides whether the view is attached.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DailyHeaderHolderBinding

object DailyHeaderInflater : Inflater<DailyHeaderHolderBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): DailyHeaderHolderBinding {
        return DailyHeaderHolderBinding.inflate(layoutInflater, parent, attachToParent)
    }

}
