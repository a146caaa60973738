package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.HolderDaily6HeaderBinding

/**
 * Inflates the six-reward group header for types 362 and 361.
 */
internal object Daily6HeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> HolderDaily6HeaderBinding {

    override operator fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
    ) = HolderDaily6HeaderBinding.inflate(inflater, root, attachToRoot)

}
