package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.HolderDaily6Binding

/**
 * Same binding as Daily6Inflater, used for in-group day rows of types 262 and 261.
 */
internal object Daily6ItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> HolderDaily6Binding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = HolderDaily6Binding.inflate(inflater, root, attachToRoot)

}
