/*
 * Builds the dark-theme view holders for a shop list, taking the shared click handling from
 * ShopItemAdapter. onCreateViewHolder turns the integer view type that RecyclerView passes in into
 * one of five inner holder classes. Each holder hands its base class three things: the adapter,
 * the parent view and a lambda that inflates a dark layout binding. The four icon holders also
 * pass the dark accent color resource.
 */
package app.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HolderPurchaseButtonIconDoubleDarkBinding
import app.ui.binding.HolderPurchaseButtonIconHeaderDarkBinding
import app.ui.binding.HolderPurchaseButtonIconQuadrupleDarkBinding
import app.ui.binding.PurchaseButtonIconTripleDarkBinding
import app.ui.binding.PurchaseButtonIconTwoDarkBinding
import com.lornetec.pocketquest.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails as Product
import app.icon.ButtonColorStyle

/**
 * The four callbacks go unchanged to ShopItemAdapter, and this class keeps no state of its own.
 */
@Suppress("FunctionName")
class DarkPurchaseButtonAdapter constructor(
    onItemClick: (String) -> Unit,
    onIconClick: (Product, BillingClient) -> Unit,
    onPurchaseClick: (Product, BillingClient) -> Unit,
    onStyleClick: (ButtonColorStyle) -> Unit
) : ShopItemAdapter(onItemClick, onIconClick, onPurchaseClick, onStyleClick) {

    /**
     * RecyclerView calls this with the value getItemViewType gave for a position, so those numbers
     * and the branches here must match.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 is the header, the only holder built without an accent color.
            0 -> DarkHeaderViewHolder(parent)

            1 -> DarkDoubleIconViewHolder(parent)
            // The numbers do not follow icon count: 2 is the two-icon holder, while 1 is the
            // double-icon holder, so check both before changing either.
            2 -> DarkTwoIconViewHolder(parent)
            3 -> DarkTripleIconViewHolder(parent)
            4 -> DarkQuadrupleIconViewHolder(parent)
            else -> {
                // Any type outside 0 to 4 throws here, so adding a new item type needs a branch in
                // this adapter too.
                throw UnsupportedOperationException("viewType - $viewType")
            }
        }
    }

    /**
     * The qualified this@DarkPurchaseButtonAdapter passes the enclosing adapter, which an inner
     * class can reach, to the base holder.
     */
    inner class DarkHeaderViewHolder constructor(view: ViewGroup) : SingleItemHolder(
        this@DarkPurchaseButtonAdapter,
        view,
        { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
      HolderPurchaseButtonIconHeaderDarkBinding.inflate(layoutInflater, parent, attachToParent)
        }
    )

    inner class DarkDoubleIconViewHolder constructor(view: ViewGroup) : PairItemHolder(
        this@DarkPurchaseButtonAdapter,
        view,
        {
      // The lambda has the same shape as the generated binding inflate method, so the base holder
      // decides when to inflate and whether to attach.
      layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
      HolderPurchaseButtonIconDoubleDarkBinding.inflate(
          layoutInflater,
          parent,
          attachToRoot
      )
        },
        R.color.colorAccentThemeDark
    )

    /**
     * Same pattern as the double holder, using the triple dark layout with the dark accent.
     */
    inner class DarkTripleIconViewHolder constructor(view: ViewGroup) : TripleItemHolder(
        this@DarkPurchaseButtonAdapter,
        view, {
      layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
      PurchaseButtonIconTripleDarkBinding.inflate(
          layoutInflater,
          parent,
          attachToRoot
      )
        },
        R.color.colorAccentThemeDark
    )

    /**
     * Four-icon variant; only the binding class and the base holder type differ from the holders
     * above.
     */
    inner class DarkQuadrupleIconViewHolder constructor(view: ViewGroup) : QuadItemHolder(
        this@DarkPurchaseButtonAdapter,
        view,
        {
      layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
      HolderPurchaseButtonIconQuadrupleDarkBinding.inflate(
          layoutInflater,
          parent,
          attachToRoot
      )
        },
        R.color.colorAccentThemeDark
    )

    /**
     * Type 2 uses OptionalPairItemHolder instead of PairItemHolder, which is what sets it apart
     * from type 1.
     */
    inner class DarkTwoIconViewHolder constructor(view: ViewGroup) : OptionalPairItemHolder(
        this@DarkPurchaseButtonAdapter,
        view, {
      layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
      PurchaseButtonIconTwoDarkBinding.inflate(
          layoutInflater,
          parent,
          attachToRoot
      )
        },
        R.color.colorAccentThemeDark
    )

}
