/*
 * Feeds each loaded monster list to the dex's adapter.
 */
package observer

import androidx.lifecycle.Observer
import app.dex.DexAdapter
import com.lornetec.pocketquest.view.fragment.dex.DexFragment
import monster.model.SimpleMonsterEntity

/** Each loaded monster list replaces the one the dex shows. */
class DexStatusObserver(private val fragment: DexFragment) : Observer<List<SimpleMonsterEntity>> {
    /**
     * Nothing happens when the binding is null or the adapter is not a DexAdapter; otherwise the
     * list goes to submitList as is.
     */
    override fun onChanged(value: List<SimpleMonsterEntity>) {
        (fragment.binding?.list?.adapter as? DexAdapter)?.submitList(value)
    }
}
