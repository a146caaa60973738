/*
 * Stateless function object forwarding to DailyThreeHeaderBinding.inflate; DailyListAdapter gives
 * it to DailyHeaderHolder for view types 332 and 331.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DailyThreeHeaderBinding

internal object Daily3HeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> DailyThreeHeaderBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = DailyThreeHeaderBinding.inflate(inflater, root, attachToRoot)

}
