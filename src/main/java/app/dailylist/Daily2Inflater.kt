/*
 * DailyListAdapter hands this singleton to WeeklyHolder for view types 11 and 2. It keeps no state
 * and only forwards its arguments to DailyHolderBinding.inflate.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DailyHolderBinding

/**
 * Inflates DailyHolderBinding for weekly rows, passing attachToRoot through unchanged.
 */
internal object Daily2Inflater : (LayoutInflater, ViewGroup?, Boolean) -> DailyHolderBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = DailyHolderBinding.inflate(inflater, root, attachToRoot)

}
