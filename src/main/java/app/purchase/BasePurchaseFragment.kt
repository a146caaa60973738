/*
 * Base for the two themed "buy button icon" list fragments: each subclass supplies only its
 * adapter, and this class wires it to the purchase flow. When the view is created, the list gets
 * padding that clears the status bar, tabs and navigation bar, and the adapter is built with four
 * click lambdas. Those lambdas show info, start a purchase, run a consume flow or store a new icon
 * style. The adapter is attached to the list only when the first purchase update arrives through
 * onPurchasesUpdated, which also stores the billing client and launches the icon-update flow.
 */
package app.purchase

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.Purchase
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import app.animation.launchFrom
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails as Product
import androidx.navigation.fragment.findNavController
import app.purchase3.ConsumeContinuation
import app.purchase3.PurchaseButtonIconViewModel
import app.purchase3.UpdateAllIconsContinuation
import app.shop.ShopItemAdapter
import app.icon.ButtonColorStyle
import app.util3.CommonUtils
import app.util.AppUtils
import purchase.PurchaseFragment

/**
 * Класс представляет фрагмент "Купить кнопку".
 */
internal abstract class BasePurchaseFragment<V : ViewBinding> : PurchaseFragment<V, PurchaseButtonIconViewModel>() {

    /**
     * Текущий адаптер списка.
     *
     * Используется только в [onPurchasesUpdated]
     */
    var adapter: ShopItemAdapter? = null

    /**
     * Очищает все поля-ссылки.
     */
    override fun onDestroyView() {
        // The adapter holds lambdas that reference this fragment, so it is dropped with the view;
        // onViewCreated makes a fresh one.
        adapter = null

        super.onDestroyView()
    }

    /**
     * Настраивает отступы списка и создает адаптер.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // настраиваем список
        // добавляем отступы сверху и снизу
        val list = view.findViewById<RecyclerView>(R.id.list)
        val resources = resources

        // The top inset is the status bar height plus the tab height, e.g. 24 px + 48 px gives 72
        // px, so the first row starts below both.
        val top = CommonUtils.getStatusBarHeight(resources) + resources.getDimensionPixelSize(R.dimen.tab_height)
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        val navigationBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // The bottom padding equals the system navigation bar height, looked up by its resource
        // name in the "android" package.
        val bottom = resources.getDimensionPixelSize(navigationBarHeightId)

        list.setPadding(list.paddingLeft, top, list.paddingRight, bottom)

        // The lambdas, in order, handle info taps (snackbar), purchase taps (buy flow), item taps
        // (consume flow) and icon taps (style change).
        adapter = createAdapter(
            {
                AppUtils.showFragmentSnackbarDefault(this, it)
            },
            { product, purchaseClient ->
                purchaseViewModel.buy(requireActivity(), product, purchaseClient)
            },
            { product, purchaseClient ->
                val purchaseViewModel = purchaseViewModel
                // The view model is first read into a local, so the continuation and the launched
                // block use that one instance.
                purchaseViewModel.launchFrom { ConsumeContinuation(purchaseClient, purchaseViewModel, product, requireActivity()).run() }
            },
            { newStyle->
                viewModel.appPreferences.setButtonIcon(newStyle)

                // The tint is reapplied only after the new style is saved to preferences.
                flyingLayout?.applyTint()

                // сообщаем о скором изменении
                val message = getString(R.string.purchase_content_icon_main_change_theme_message)
                AppUtils.showFragmentSnackbar(
                    this@BasePurchaseFragment,
                    message,
                    R.string.yes
                ) {
                    // The snackbar action can fire after the fragment has left the resumed state;
                    // navigation is attempted only while it is resumed.
                    if (isResumed) {
                        // переходим к фрагменту формы кнопки
                        findNavController().navigate(
                            R.id.action_purchaseButtonIconFragment_to_purchaseButtonFormFragment
                        )
                    }
                }
            },
        )

        // Observation is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.iconsLiveData.observe(
            viewLifecycleOwner,
            IconsObserver(this),
        )
    }

    /**
     * Создает адаптер для списка в [onViewCreated].
     */
    abstract fun createAdapter(
        onInfoClick: (String) -> Unit,
        onPurchaseClick: (Product?, BillingClient) -> Unit,
        onItemClick: (Product?, BillingClient) -> Unit,
        onIconClick: (ButtonColorStyle) -> Unit
    ): ShopItemAdapter

    /**
     * Заносит товары, их покупки и клиента, активировавшего вызов.
     *
     * Обновляет список.
     */
    override fun onPurchasesUpdated(
        purchaseClient: BillingClient?,
        purchaseList: List<Purchase>,
        productList: List<Product>,
    ) {
        // A null client keeps whichever client the adapter already has.
        if (purchaseClient != null) adapter?.billingClient = purchaseClient

        // устанавливаем адаптер в список
        view?.findViewById<RecyclerView>(R.id.list)?.also {
            // The adapter is set only once, on the first update; later updates leave the existing
            // adapter attached.
            if (it.adapter == null) {
                it.adapter = adapter
            }
        }

        /*выбираем какие покупки обновлять*/
        val viewModel = viewModel
        // The icon update runs in the view model's scope, with the purchase and product lists from
        // this call.
        viewModel.launchFrom { UpdateAllIconsContinuation(viewModel, purchaseList, productList).run() }
    }

    internal companion object {

        const val defaultPosition = 0
    }
}
