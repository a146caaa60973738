/*
 * Binds shop list rows of five kinds, each with its own holder, and attaches click objects that
 * hold the adapter. getItemViewType maps each ShopItem subtype to a view type, and each holder's
 * setEntity casts the row back to its expected subtype, so that mapping and the holders must stay
 * in step. The multi-icon holders delegate to the shared bindIcon and bindEntry, which set the
 * image, padding, tint, cost text, accessibility descriptions and listeners for one icon entry.
 * DiffCallback, given to BaseListAdapter, compares rows by class and icon key. billingClient is
 * shared state that the purchase click objects read when tapped.
 */
package app.shop

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.icon.ButtonColorStyle
import app.list.BaseListAdapter
import app.list.BindingViewHolder
import app.purchase.PurchasedMarker
import app.ui.binding.HolderPurchaseButtonIconHeaderLightBinding
import app.ui.binding.HolderPurchaseButtonIconQuadrupleLightBinding
import app.ui.binding.PurchaseButtonIconBinding
import app.ui.binding.PurchaseButtonIconDoubleLightBinding
import app.ui.binding.PurchaseButtonIconTripleLightBinding
import app.ui.entity.DoubleMainIconTypeUiEntity
import app.ui.entity.PurchaseAllIconWrapper
import app.ui.entity.PurchaseIconUiEntity
import app.ui.entity.QuadrupleMainIconTypeUiEntity
import app.ui.entity.ShopItem
import app.ui.entity.TripleMainIconTypeUiEntity
import app.ui.entity.TwoMainIconTypeUiEntity
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import androidx.viewbinding.ViewBinding

/**
 * The callbacks are public fields so click objects holding only the adapter, or a holder's adapter
 * field, can call them when tapped.
 */
abstract class ShopItemAdapter(
    @JvmField
    val onInfoClick: (String) -> Unit,
    @JvmField
    val onPurchaseClick: (ProductDetails, BillingClient) -> Unit,
    @JvmField
    val onItemClick: (ProductDetails, BillingClient) -> Unit,
    @JvmField
    val onIconClick: (ButtonColorStyle) -> Unit,
) : BaseListAdapter<ShopItem>(DiffCallback) {

    /**
     * PurchaseClick and HolderPurchaseClick read this on click, not on bind; reading it before
     * assignment throws UninitializedPropertyAccessException, so assign it before any row can be
     * tapped.
     */
    lateinit var billingClient: BillingClient

    /**
     * Holder for PurchaseAllIconWrapper rows (view type 0); its adapter field is what
     * HolderInfoClick and HolderPurchaseClick reach the callbacks through.
     */
    abstract class SingleItemHolder(
        @JvmField
        val adapter: ShopItemAdapter,
        view: ViewGroup,
        inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
    ) : BindingViewHolder<ViewBinding, ShopItem>(view, inflater) {
        /**
         * Re-binds the root inflated by the base holder as the header layout; a generated bind
         * throws if a required view is missing, so the inflater passed in must produce this
         * layout.
         */
        val binding4 =
            HolderPurchaseButtonIconHeaderLightBinding.bind(binding.root)

        /**
         * The cast throws ClassCastException for any other ShopItem subtype.
         */
        final override fun setEntity(entity: ShopItem) {
            entity as PurchaseAllIconWrapper
            this.entity = entity
            val entryNullable = entity.purchaseAllIcon
            val pending = entryNullable.pending
            val purchased = entryNullable.purchased
            val productId = entryNullable.productId
            val cost = entryNullable.cost
            val title = entryNullable.title
            val message = entryNullable.message
            val productDetails = entryNullable.productDetails
            // The three descriptions join parts with newlines, e.g. title "Gold", cost "1.99" and
            // productId "gold_1" give "Gold\n1.99\ngold_1" here and "Gold\ngold_1" on the row.
            binding4.costText.text = cost
            binding4.costText.contentDescription = "$title\n$cost\n$productId"
            itemView.contentDescription = "$title\n$productId"
            binding4.infoImage.contentDescription = "\n$message\n$productId"
            // The info icon and the whole row get separate listeners; the row's one is built from
            // pending, cost and productDetails but not from purchased, title or message.
            binding4.infoImage.setOnClickListener(
                PurchaseDialogClick(
                    purchased,
                    pending,
                    title,
                    message,
                    this,
                    cost,
                    productDetails,
                )
            )
            itemView.setOnClickListener(
                PurchaseCostClick(
                    pending,
                    this,
                    cost,
                    productDetails,
                )
            )
        }
    }

    /**
     * Holder for DoubleMainIconTypeUiEntity rows (view type 1).
     */
    abstract class PairItemHolder(
        @JvmField
        val adapter: ShopItemAdapter,
        view: ViewGroup,
        inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
        val iconCount: Int,
    ) : BindingViewHolder<ViewBinding, ShopItem>(view, inflater) {
        /**
         * Overrides the base binding with the typed double-icon binding over the same root, so the
         * inflater must produce that layout.
         */
        override val binding =
            PurchaseButtonIconDoubleLightBinding.bind(super.binding.root)

        /**
         * Both images are set before either entry, and each entry gets its own icon's cost,
         * pending and purchased state.
         */
        final override fun setEntity(entity: ShopItem) {
            entity as DoubleMainIconTypeUiEntity
            this.entity = entity
            adapter.bindIcon(binding.leftImageView, entity.leftIcon, iconCount)
            adapter.bindIcon(binding.rightImageView, entity.rightIcon, iconCount)
            adapter.bindEntry(
                binding.leftView,
                binding.costTextView,
                binding.infoImageView,
                entity.leftIcon,
            )
            adapter.bindEntry(
                binding.rightView,
                binding.costTextView,
                binding.infoImageView,
                entity.rightIcon,
            )
        }
    }

    /**
     * Holder for TripleMainIconTypeUiEntity rows (view type 3); like the pair holder, its typed
     * binding wraps the root the base holder inflated.
     */
    abstract class TripleItemHolder(
        @JvmField
        val adapter: ShopItemAdapter,
        view: ViewGroup,
        inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
        val iconCount: Int,
    ) : BindingViewHolder<ViewBinding, ShopItem>(view, inflater) {
        override val binding = PurchaseButtonIconTripleLightBinding.bind(super.binding.root)

        /**
         * Throws ClassCastException if a row of another subtype reaches this holder.
         */
        final override fun setEntity(entity: ShopItem) {
            entity as TripleMainIconTypeUiEntity
            this.entity = entity
            adapter.bindIcon(binding.leftImageView, entity.leftIcon, iconCount)
            adapter.bindIcon(binding.middleImageView, entity.middleIcon, iconCount)
            adapter.bindIcon(binding.rightImageView, entity.rightIcon, iconCount)
            adapter.bindEntry(
                binding.leftView,
                binding.costTextView,
                binding.infoImageView,
                entity.leftIcon,
            )
            adapter.bindEntry(
                binding.middleView,
                binding.costTextView,
                binding.infoImageView,
                entity.middleIcon,
            )
            adapter.bindEntry(
                binding.rightView,
                binding.costTextView,
                binding.infoImageView,
                entity.rightIcon,
            )
        }
    }

    /**
     * Holder for QuadrupleMainIconTypeUiEntity rows (view type 4), binding four icons and four
     * entries.
     */
    abstract class QuadItemHolder(
        @JvmField
        val adapter: ShopItemAdapter,
        view: ViewGroup,
        inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
        val iconCount: Int,
    ) : BindingViewHolder<ViewBinding, ShopItem>(view, inflater) {
        override val binding = HolderPurchaseButtonIconQuadrupleLightBinding.bind(super.binding.root)

        final override fun setEntity(entity: ShopItem) {
            entity as QuadrupleMainIconTypeUiEntity
            this.entity = entity
            adapter.bindIcon(binding.leftImageView, entity.leftIcon, iconCount)
            adapter.bindIcon(binding.middleLeftImageView, entity.middleLeftIcon, iconCount)
            adapter.bindIcon(binding.middleRightImageView, entity.middleRightIcon, iconCount)
            adapter.bindIcon(binding.rightImageView, entity.rightIcon, iconCount)
            adapter.bindEntry(
                binding.leftView,
                binding.costTextView,
                binding.infoImageView,
                entity.leftIcon,
            )
            adapter.bindEntry(
                binding.middleLeftView,
                binding.costTextView,
                binding.infoImageView,
                entity.middleLeftIcon,
            )
            adapter.bindEntry(
                binding.middleRightView,
                binding.costTextView,
                binding.infoImageView,
                entity.middleRightIcon,
            )
            adapter.bindEntry(
                binding.rightView,
                binding.costTextView,
                binding.infoImageView,
                entity.rightIcon,
            )
        }
    }

    /**
     * Holder for TwoMainIconTypeUiEntity rows (view type 2), where either icon may be null.
     */
    abstract class OptionalPairItemHolder(
        @JvmField
        val adapter: ShopItemAdapter,
        view: ViewGroup,
        inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
        val iconCount: Int,
    ) : BindingViewHolder<ViewBinding, ShopItem>(view, inflater) {
        override val binding = PurchaseButtonIconBinding.bind(super.binding.root)

        final override fun setEntity(entity: ShopItem) {
            entity as TwoMainIconTypeUiEntity
            this.entity = entity
            entity.also {
                val leftIcon = it.leftIcon
                val rightIcon = it.rightIcon
                // bindIcon takes a non-null entry, so a missing icon skips the image bind.
                if (leftIcon != null) {
                    adapter.bindIcon(binding.leftImageView, leftIcon, iconCount)
                }
                if (rightIcon != null) {
                    adapter.bindIcon(binding.rightImageView, rightIcon, iconCount)
                }
                // False when leftIcon is null, because the safe call yields null, which is not a
                // PurchasedMarker.
                val purchased = entity.leftIcon?.icon is PurchasedMarker
                // A purchased left entry shows the fixed purchased label instead of a cost, hides
                // its info icon, and gets an ItemClickListener on the row instead of bindEntry's
                // listeners.
                if (purchased) {
                    binding.leftInfoImageView.isVisible = false
                    binding.leftCostTextView.setText(R.string.purchase_purchased)
                    binding.leftView.contentDescription =
                        context.getString(R.string.guide_main_quests)
                    binding.leftView.setOnClickListener(
                        ItemClickListener(
                            this,
                            entity,
                        )
                    )
                } else {
                    // Visibility is set on every bind, so a row without a left icon hides its cost
                    // and info views and a row with one shows them again.
                    binding.leftInfoImageView.isVisible = leftIcon != null
                    binding.leftCostTextView.isVisible = leftIcon != null
                    if (leftIcon != null) {
                        adapter.bindEntry(
                            binding.leftView,
                            binding.leftCostTextView,
                            binding.leftInfoImageView,
                            leftIcon,
                        )
                    }
                }
                // The right side follows the same rule as the left, but has no purchased branch.
                binding.rightInfoImageView.isVisible = rightIcon != null
                binding.rightCostTextView.isVisible = rightIcon != null
                if (rightIcon != null) {
                    adapter.bindEntry(
                        binding.rightView,
                        binding.rightCostTextView,
                        binding.rightInfoImageView,
                        rightIcon,
                    )
                }
            }
        }
    }

    /**
     * Maps subtypes to view types 0 to 4; any other ShopItem throws UnsupportedOperationException
     * naming the position.
     */
    final override fun getItemViewType(position: Int) = when (val it = currentList[position]) {
        is PurchaseAllIconWrapper -> 0
        is DoubleMainIconTypeUiEntity -> 1
        is TwoMainIconTypeUiEntity -> 2
        is TripleMainIconTypeUiEntity -> 3
        is QuadrupleMainIconTypeUiEntity -> 4
        else -> throw UnsupportedOperationException("position - $position")
    }

    /**
     * Item-identity check passed to BaseListAdapter: rows of different classes never match, and
     * rows of the same class match by icon key.
     */
    object DiffCallback : (ShopItem, ShopItem) -> Boolean {
        override fun invoke(it1: ShopItem, it2: ShopItem) = when {
            it1.javaClass != it2.javaClass -> false
            // Any two wrappers count as the same item, whatever they contain.
            it1 is PurchaseAllIconWrapper -> true
            it1 is DoubleMainIconTypeUiEntity -> {
                it2 as DoubleMainIconTypeUiEntity
                // Only the left icon's key is compared, so two rows with the same left icon match
                // even if their other icons differ.
                it1.leftIcon.icon.iconKey == it2.leftIcon.icon.iconKey
            }

            it1 is TripleMainIconTypeUiEntity -> {
                it2 as TripleMainIconTypeUiEntity
                it1.leftIcon.icon.iconKey == it2.leftIcon.icon.iconKey
            }

            it1 is QuadrupleMainIconTypeUiEntity -> {
                it2 as QuadrupleMainIconTypeUiEntity
                it1.leftIcon.icon.iconKey == it2.leftIcon.icon.iconKey
            }

            // Trace: if it1 has no left icon and it2 has one, and both right icons are null, the
            // first branch fails and null == null returns true; if left keys differ but right keys
            // match, the result is also true.
            it1 is TwoMainIconTypeUiEntity -> {
                it2 as TwoMainIconTypeUiEntity
                // A matching present left icon decides; otherwise the right icons are compared
                when {
                    it1.leftIcon != null && it1.leftIcon?.icon?.iconKey == it2.leftIcon?.icon?.iconKey -> true

                    else -> it1.rightIcon?.icon?.iconKey == it2.rightIcon?.icon?.iconKey
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Sets the image, padding and tint for one icon; the four padding values are dimension
     * resource ids that are resolved to pixels here.
     */
    fun bindIcon(imageView: ImageView, iconEntity: PurchaseIconUiEntity, iconCount: Int) {
        imageView.setImageResource(iconEntity.icon.iconRes)
        imageView.setPaddingRelative(
            imageView.resources.getDimensionPixelSize(iconEntity.icon.paddingStart),
            imageView.resources.getDimensionPixelSize(iconEntity.icon.paddingTop),
            imageView.resources.getDimensionPixelSize(iconEntity.icon.paddingEnd),
            imageView.resources.getDimensionPixelSize(iconEntity.icon.paddingBottom),
        )
        // Dark icons are tinted with SRC_IN, which replaces the icon's colors with the color
        // getColorCompat returns for iconCount.
        if (iconEntity.icon.isDark) {
            imageView.setColorFilter(
                CommonUtils.getColorCompat(
                    imageView.context,
                    iconCount,
                ), PorterDuff.Mode.SRC_IN,
            )
        } else {
            // Clears any filter an earlier bind of this ImageView set, so a reused view does not
            // keep an old tint.
            imageView.clearColorFilter()
        }
    }

    /**
     * Sets cost text, accessibility descriptions and both listeners for one icon entry; the icon's
     * iconKey stands where the single holder uses the productId.
     */
    fun bindEntry(
        view: View,
        textView: TextView,
        imageView: ImageView,
        iconEntity: PurchaseIconUiEntity,
    ) {
        with(iconEntity) {
            textView.text = cost
            // For title "Gold", cost "1.99" and iconKey "k1", the text description is
            // "Gold\n1.99\nk1", and the view's is "Gold\nk1".
            textView.contentDescription = "$title\n$cost\n${icon.iconKey}"
            view.contentDescription = "$title\n${icon.iconKey}"
            imageView.contentDescription = "\n$message\n${icon.iconKey}"
            // The info listener is built from originTitle, while the descriptions above use title.
            imageView.setOnClickListener(
                PurchaseConfirmClick(
                    purchased,
                    pending,
                    originTitle,
                    this@ShopItemAdapter,
                    cost,
                    productDetails,
                )
            )
            // The row listener also receives the icon itself, unlike the info listener.
            view.setOnClickListener(
                IconCostClick(
                    purchased,
                    this@ShopItemAdapter,
                    icon,
                    pending,
                    cost,
                    productDetails,
                )
            )
        }
    }
}
