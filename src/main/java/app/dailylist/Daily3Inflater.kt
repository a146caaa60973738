package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.HolderDaily3Binding

/**
 * Inflates HolderDaily3Binding for weekly rows, passing attachToRoot through unchanged.
 */
internal object Daily3Inflater : (LayoutInflater, ViewGroup?, Boolean) -> HolderDaily3Binding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = HolderDaily3Binding.inflate(inflater, root, attachToRoot)

}
