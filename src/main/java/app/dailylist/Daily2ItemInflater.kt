package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.HolderDaily2Binding

/**
 * Same binding as Daily2Inflater, used for in-group day rows of types 222 and 221.
 */
internal object Daily2ItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> HolderDaily2Binding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = HolderDaily2Binding.inflate(inflater, root, attachToRoot)

}
