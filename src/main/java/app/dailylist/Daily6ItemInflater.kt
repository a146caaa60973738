/*
 * Forwards to DailyArrowBinding.inflate; DailyListAdapter passes it, with holder_daily_6, to
 * DailyMonsterHolder for view types 262 and 261.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DailyArrowBinding

internal object Daily6ItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> DailyArrowBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = DailyArrowBinding.inflate(inflater, root, attachToRoot)

}
