/*
 * Adapts ViewPager2 page-change events to three supplied lambdas, passing each event's arguments
 * through unchanged, so a caller can react to page selection, scroll-state changes and scroll
 * offsets.
 */
package app.pager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(
    private val selectedAction: (Int) -> Unit,
    private val stateAction: (Int) -> Unit,
    private val scrollAction: (Int, Float, Int) -> Unit,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // NO_POSITION is skipped, so selectedAction only ever receives a real page index.
        if (position == RecyclerView.NO_POSITION) return

        selectedAction(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        stateAction(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrollAction(position, positionOffset, positionOffsetPixels)
    }
}
