package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.HolderDaily6Binding

/**
 * Inflates HolderDaily6Binding for weekly rows, passing attachToRoot through unchanged.
 */
internal object Daily6Inflater : (LayoutInflater, ViewGroup?, Boolean) -> HolderDaily6Binding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = HolderDaily6Binding.inflate(inflater, root, attachToRoot)

}
