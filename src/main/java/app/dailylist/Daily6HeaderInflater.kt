/*
 * Forwards its arguments unchanged to DailyHeaderBinding.inflate; DailyListAdapter hands it to
 * DailyHeaderHolder for view types 362 and 361.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DailyHeaderBinding

internal object Daily6HeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> DailyHeaderBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = DailyHeaderBinding.inflate(inflater, root, attachToRoot)

}
