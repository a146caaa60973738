/*
 * Stateless function object forwarding all three arguments to DailyHolderBinding.inflate;
 * DailyListAdapter gives it to DailyMonsterHolder for view types 222 and 221.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DailyHolderBinding

internal object Daily2ItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> DailyHolderBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = DailyHolderBinding.inflate(inflater, root, attachToRoot)

}
