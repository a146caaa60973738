package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.HolderDaily3Binding

/**
 * Same binding as Daily3Inflater, used for in-group day rows of types 232 and 231.
 */
internal object Daily3ItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> HolderDaily3Binding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = HolderDaily3Binding.inflate(inflater, root, attachToRoot)

}
