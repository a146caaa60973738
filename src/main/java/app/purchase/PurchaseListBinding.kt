package app.purchase

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PurchaseButtonIconLightBinding

/** The light page's list, under the name the dark page's binding gives it. */
internal val PurchaseButtonIconLightBinding.list: RecyclerView get() = recyclerView
