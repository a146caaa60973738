package app.ui.products

import t2.k_2

/**
 * Maps a k_2 to its productId.
 */
object ProductIdFunction : (k_2) -> String {
    override fun invoke(p1: k_2): String = p1.productId
}
