/*
 * Builds the light-theme view holders for a shop list, on the same ShopItemAdapter base and view
 * type numbers as the dark adapter. onCreateViewHolder picks one of five inner holder classes from
 * the view type. Each holder gives its base class the adapter, the parent view and a lambda that
 * inflates a light layout binding. The icon holders also pass the light accent color resource, so
 * theme switching comes down to which adapter is created.
 */
package app.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PurchaseButtonIconDoubleLightBinding
import app.ui.binding.HolderPurchaseButtonIconHeaderLightBinding
import app.ui.binding.HolderPurchaseButtonIconQuadrupleLightBinding
import app.ui.binding.PurchaseButtonIconTripleLightBinding
import app.ui.binding.PurchaseButtonIconBinding
import com.lornetec.pocketquest.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails as Product
import app.icon.ButtonColorStyle

/**
 * The callbacks are only forwarded to the superclass; click handling lives there, not in this
 * subclass.
 */
@Suppress("FunctionName")
class LightPurchaseButtonAdapter(
    onItemClick: (String) -> Unit,
    onIconClick: (Product, BillingClient) -> Unit,
    onPurchaseClick: (Product, BillingClient) -> Unit,
    onStyleClick: (ButtonColorStyle) -> Unit
) : ShopItemAdapter(onItemClick, onIconClick, onPurchaseClick, onStyleClick) {

    /**
     * The mapping from type to holder class must stay the same as in the dark adapter, because
     * both share one base class and item list shape.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header items (type 0) get a holder with no accent color argument.
            0 -> LightHeaderViewHolder(parent)


            // Types 1 to 4 each pick a different base holder class (pair, optional pair, triple,
            // quad), not a different count in order.
            1 -> LightDoubleIconViewHolder(parent)
            2 -> LightTwoIconViewHolder(parent)
            3 -> LightTripleIconViewHolder(parent)
            4 -> LightQuadrupleIconViewHolder(parent)
            else -> {
                // Unknown types fail fast with the type in the message, which makes an item type
                // missing its branch easy to spot.
                throw UnsupportedOperationException("viewType - $viewType")
            }
        }
    }

    /**
     * The inflate lambda is passed as a factory, so the binding is created when the base holder
     * calls it, not here.
     */
    inner class LightHeaderViewHolder constructor(view: ViewGroup) : SingleItemHolder(
        this@LightPurchaseButtonAdapter,
        view,
        { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
            HolderPurchaseButtonIconHeaderLightBinding.inflate(layoutInflater, parent, attachToParent)
        }
    )



    /**
     * Double-icon holder: PairItemHolder with the light double layout and the light accent.
     */
    inner class LightDoubleIconViewHolder constructor(view: ViewGroup) : PairItemHolder(
        this@LightPurchaseButtonAdapter,
        view,
        { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
            PurchaseButtonIconDoubleLightBinding.inflate(
                layoutInflater,
                parent,
                attachToRoot
            )
        },
        R.color.colorAccentThemeLight
    )

    /**
     * Three-icon holder; apart from the binding, it matches the dark triple holder.
     */
    inner class LightTripleIconViewHolder constructor(view: ViewGroup) : TripleItemHolder(
        this@LightPurchaseButtonAdapter,
        view,
        { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
            PurchaseButtonIconTripleLightBinding.inflate(
                layoutInflater,
                parent,
                attachToRoot
            )
        },
        R.color.colorAccentThemeLight
    )

    /**
     * Four-icon holder built on QuadItemHolder.
     */
    inner class LightQuadrupleIconViewHolder constructor(view: ViewGroup) : QuadItemHolder(
        this@LightPurchaseButtonAdapter,
        view,
        { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
            HolderPurchaseButtonIconQuadrupleLightBinding.inflate(
                layoutInflater,
                parent,
                attachToRoot
            )
        },
        R.color.colorAccentThemeLight
    )

    /**
     * Type 2 holder on OptionalPairItemHolder; its lambda inflates PurchaseButtonIconBinding.
     */
    inner class LightTwoIconViewHolder constructor(view: ViewGroup) : OptionalPairItemHolder(
        this@LightPurchaseButtonAdapter,
        view, { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
            PurchaseButtonIconBinding.inflate(
                layoutInflater,
                parent,
                attachToRoot
            )
        },
        R.color.colorAccentThemeLight
    )

}
