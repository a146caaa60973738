package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.HolderDaily2Binding

/**
 * Inflates HolderDaily2Binding for weekly rows, passing attachToRoot through unchanged.
 */
internal object Daily2Inflater : (LayoutInflater, ViewGroup?, Boolean) -> HolderDaily2Binding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = HolderDaily2Binding.inflate(inflater, root, attachToRoot)

}
