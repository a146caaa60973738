package app.ui.products

/** Scroll to the top of the list. */
class ScrollToTopRunnable(private val owner: ProductListFragment) : Runnable {
    override fun run() {
        // Does nothing once the binding or its list is gone.
        owner.binding?.list?.scrollToPosition(ProductListFragment.SCROLL_TO_TOP)
    }
}
