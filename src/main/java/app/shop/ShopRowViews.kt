/*
 * Extension aliases that give the double and quadruple row bindings the same view names the triple
 * row uses, so shared shop code can address them alike.
 */
package app.shop

import app.ui.binding.HolderPurchaseButtonIconQuadrupleLightBinding
import app.ui.binding.PurchaseButtonIconDoubleLightBinding

// The double and quadruple rows' bindings name their views without the "View" ending that the
// shop's holders, like the triple row's binding, use.

internal val PurchaseButtonIconDoubleLightBinding.leftImageView get() = leftImage
/**
 * Each alias only returns the binding's own field, so nothing is cached or copied.
 */
internal val PurchaseButtonIconDoubleLightBinding.rightImageView get() = rightImage
internal val PurchaseButtonIconDoubleLightBinding.costTextView get() = costText
internal val PurchaseButtonIconDoubleLightBinding.infoImageView get() = infoImage

/**
 * Beyond the double row, the quadruple row has two middle images between the left and right ones.
 */
internal val HolderPurchaseButtonIconQuadrupleLightBinding.leftImageView get() = leftImage
internal val HolderPurchaseButtonIconQuadrupleLightBinding.middleLeftImageView get() = middleLeftImage
internal val HolderPurchaseButtonIconQuadrupleLightBinding.middleRightImageView get() = middleRightImage
internal val HolderPurchaseButtonIconQuadrupleLightBinding.rightImageView get() = rightImage
/**
 * The cost and info views keep the same alias names in both rows.
 */
internal val HolderPurchaseButtonIconQuadrupleLightBinding.costTextView get() = costText
internal val HolderPurchaseButtonIconQuadrupleLightBinding.infoImageView get() = infoImage
