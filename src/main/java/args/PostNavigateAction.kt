/*
 * Sets the story pager's bottom margin to the ad card's measured height.
 */
package args

import android.view.ViewGroup
import com.lornetec.pocketquest.view.activity.StoryActivity

/**
 * Posted to the ad card once it is set up: when the card has been laid out, the pager ends where
 * the card begins, so the last story row stays above the ad.
 */
class PostNavigateAction(private val activity: StoryActivity) : Runnable {
    override fun run() {
        // Without an ad binding the run ends. A height of 0 means the card is not laid out yet,
        // and the margin is then left alone.
        val adHeight = activity.adBinding?.itemAdLayout?.height ?: return
        val pager = activity.binding.viewPager
        val params = pager.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Assigning layoutParams requests a new layout; skipping when the margin already matches
        // avoids a needless pass.
        if (adHeight > 0 && params.bottomMargin != adHeight) {
            params.bottomMargin = adHeight
            pager.layoutParams = params
        }
    }
}
