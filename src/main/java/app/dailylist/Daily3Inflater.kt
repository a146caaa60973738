/*
 * DailyListAdapter uses this singleton as WeeklyHolder's inflate step for view types 13 and 3, the
 * weekly rows with three rewards. It keeps no state and only calls
 * DailyThreeHolderBinding.inflate.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DailyThreeHolderBinding

/**
 * Inflates DailyThreeHolderBinding for weekly rows, passing attachToRoot through unchanged.
 */
internal object Daily3Inflater : (LayoutInflater, ViewGroup?, Boolean) -> DailyThreeHolderBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = DailyThreeHolderBinding.inflate(inflater, root, attachToRoot)

}
