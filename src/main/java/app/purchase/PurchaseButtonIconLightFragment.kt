/*
 * Light-themed mirror of the dark button icon fragment: it supplies a LightPurchaseButtonAdapter
 * and colors overscroll glows with the light theme's dark primary color. While resumed, each
 * scroll of its list is forwarded to the list of the PurchaseButtonIconDarkFragment sibling. The
 * sibling list is resolved lazily on the first scroll and dropped in onDestroyView.
 */
package app.purchase

import android.os.Bundle
import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails as Product
import app.shop.LightPurchaseButtonAdapter
import app.shop.ShopItemAdapter
import app.icon.ButtonColorStyle
import app.ui.binding.PurchaseButtonIconLightBinding
import app.util3.getColorCompat
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.fragment.purchase.icon.PurchaseButtonIconFragment

internal class PurchaseButtonIconLightFragment : BasePurchaseFragment<PurchaseButtonIconLightBinding>() {

    /**
     * Synchronized list.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Set listener.
     */
    override fun onResume() {
        super.onResume()

        // Without a binding, the method returns and no listener is attached.
        with(binding ?: return) {
            list.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Remove listener.
     */
    override fun onPause() {
        // Removal mirrors the add in onResume; if nothing was added, the call has no effect.
        binding?.list?.removeOnScrollListener(scrollListener)

        super.onPause()
    }

    /**
     * It's light theme.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // it's light theme
        binding?.list?.edgeEffectFactory = LightEdgeEffectFactory()
    }

    /**
     * Clear all links.
     */
    override fun onDestroyView() {
        // Dropping the cached sibling list forces a fresh lookup once a new view exists.
        recyclerView = null

        super.onDestroyView()
    }

    /**
     * Creates the list adapter.
     */
    override fun createAdapter(
        onInfoClick: (String) -> Unit,
        onPurchaseClick: (Product?, BillingClient) -> Unit,
        onItemClick: (Product?, BillingClient) -> Unit,
        onIconClick: (ButtonColorStyle) -> Unit,
    ): ShopItemAdapter {
        return LightPurchaseButtonAdapter(onInfoClick, onPurchaseClick, onItemClick, onIconClick)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (this@PurchaseButtonIconLightFragment.recyclerView == null) {
                // The lookup only runs while the cache is empty. It requires the parent to be a
                // PurchaseButtonIconFragment that holds a dark sibling, and it yields null until
                // that sibling's view exists.
                this@PurchaseButtonIconLightFragment.recyclerView = (parentFragment as PurchaseButtonIconFragment)
                    .childFragmentManager
                    .fragments
                    .first {
                        it is PurchaseButtonIconDarkFragment
                    }
                    .let {
                        (it as PurchaseButtonIconDarkFragment).view?.findViewById<RecyclerView>(R.id.list)
                    }
            }

            this@PurchaseButtonIconLightFragment.recyclerView?.also {
                // Forwarding the raw dx and dy keeps the sibling at the same offset as this list.
                it.scrollBy(dx, dy)
            }
        }
    }

    class LightEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

        /**
         * The same light-theme color is used for all four edge directions.
         */
        override fun createEdgeEffect(view: RecyclerView, direction: Int) = EdgeEffect(view.context).also {
            it.color = view.context.getColorCompat(R.color.colorPrimaryDarkThemeLight)
        }
    }
}
