/*
 * Mirrors the dex's loading state on its pull-to-refresh spinner.
 */
package observer

import androidx.lifecycle.Observer
import com.lornetec.pocketquest.view.fragment.dex.DexFragment

/** The pull-to-refresh spinner follows the dex's loading state. */
class DexListObserver(private val fragment: DexFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // With a null binding, as once the view is gone, this does nothing.
        fragment.binding?.refreshLayout?.isRefreshing = value
    }
}
