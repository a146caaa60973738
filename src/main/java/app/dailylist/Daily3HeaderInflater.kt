package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.HolderDaily3HeaderBinding

/**
 * Inflates the three-reward group header for types 332 and 331.
 */
internal object Daily3HeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> HolderDaily3HeaderBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = HolderDaily3HeaderBinding.inflate(inflater, root, attachToRoot)

}
