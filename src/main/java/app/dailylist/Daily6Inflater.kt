/*
 * DailyListAdapter gives this stateless singleton to WeeklyHolder for view types 16 and 6, the
 * weekly rows whose reward count is not one to three.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DailyArrowBinding

/**
 * Inflates DailyArrowBinding for weekly rows, passing attachToRoot through unchanged.
 */
internal object Daily6Inflater : (LayoutInflater, ViewGroup?, Boolean) -> DailyArrowBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = DailyArrowBinding.inflate(inflater, root, attachToRoot)

}
