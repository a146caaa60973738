/*
 * Forwards its arguments to DailyThreeHolderBinding.inflate; DailyListAdapter passes it, with
 * holder_daily_3, to DailyMonsterHolder for view types 232 and 231.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DailyThreeHolderBinding

internal object Daily3ItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> DailyThreeHolderBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = DailyThreeHolderBinding.inflate(inflater, root, attachToRoot)

}
