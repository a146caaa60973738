/*
 * Dark-themed variant of the button icon list: it supplies a DarkPurchaseButtonAdapter and colors
 * overscroll glows with the dark accent. While resumed, every scroll of its own list is replayed
 * onto the list of the PurchaseButtonIconLightFragment sibling, so the two lists move together.
 * The sibling list is looked up on the first scroll and cached until this view is destroyed.
 */
package app.purchase

import android.os.Bundle
import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails as Product
import app.shop.DarkPurchaseButtonAdapter
import app.shop.ShopItemAdapter
import app.icon.ButtonColorStyle
import app.ui.binding.FragmentPurchaseButtonIconDarkBinding
import app.util3.getColorCompat
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.fragment.purchase.icon.PurchaseButtonIconFragment

/**
 * Класс представляет фрагмент "Купить кнопку".
 */
internal class PurchaseButtonIconDarkFragment : BasePurchaseFragment<FragmentPurchaseButtonIconDarkBinding>() {

    /**
     * Синхронизируемый список.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Устанавливает слушатель.
     */
    override fun onResume() {
        super.onResume()

        // Adding the listener in onResume and removing it in onPause means scrolls are mirrored
        // only while this fragment is resumed.
        binding?.list?.addOnScrollListener(scrollListener)
    }

    /**
     * Снимает слушатель.
     */
    override fun onPause() {
        binding?.list?.removeOnScrollListener(scrollListener)

        super.onPause()
    }

    /**
     * Устанавливает темную тему.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // темная тема
        binding?.list?.edgeEffectFactory = DarkEdgeEffectFactory()
    }

    /**
     * Очищает все поля-ссылки.
     */
    override fun onDestroyView() {
        // The cached sibling list is released with this view, so the next scroll after view
        // re-creation looks it up again.
        recyclerView = null

        super.onDestroyView()
    }

    /**
     * Создает адаптер списка.
     */
    override fun createAdapter(
        onInfoClick: (String) -> Unit,
        onPurchaseClick: (Product?, BillingClient) -> Unit,
        onItemClick: (Product?, BillingClient) -> Unit,
        onIconClick: (ButtonColorStyle) -> Unit
    ): ShopItemAdapter {
        return DarkPurchaseButtonAdapter(
            onInfoClick,
            onPurchaseClick,
            onItemClick,
            onIconClick,
        )
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The lookup requires the parent to be a PurchaseButtonIconFragment with a light
            // sibling among its children. If that sibling has no view yet, the field stays null
            // and the lookup repeats on the next scroll.
            if (this@PurchaseButtonIconDarkFragment.recyclerView == null) {
                // получаем соседа
                this@PurchaseButtonIconDarkFragment.recyclerView = (parentFragment as PurchaseButtonIconFragment)
                    .childFragmentManager.fragments
                    .first { it is PurchaseButtonIconLightFragment }
                    .let {
                        it as PurchaseButtonIconLightFragment

                        it.view?.findViewById<RecyclerView>(R.id.list)
                    }
            }

            this@PurchaseButtonIconDarkFragment.recyclerView?.also {
                // The sibling moves by the same delta, e.g. dy = 30 scrolls it 30 px down, which
                // keeps lists of equal item height aligned.
                it.scrollBy(dx, dy)
            }
        }
    }

    class DarkEdgeEffectFactory : androidx.recyclerview.widget.RecyclerView.EdgeEffectFactory() {

        /**
         * Every edge effect, whichever direction it is for, gets the dark accent color.
         */
        override fun createEdgeEffect(view: androidx.recyclerview.widget.RecyclerView, direction: Int): EdgeEffect = EdgeEffect(view.context).also {
            it.color = view.context.getColorCompat(R.color.colorAccentThemeDark)
        }
    }
}
