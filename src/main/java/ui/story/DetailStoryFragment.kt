package ui.story

import androidx.lifecycle.lifecycleScope
import app.story2.RewardsAdapter
import app.ticker.TickerStateFlow
import com.bumptech.glide.Glide
import presentation.story.StoryLimitedViewModel

/** Stories that end at a set time, with their time left ticking. */
class DetailStoryFragment : BaseStoryFragment<StoryLimitedViewModel>() {

    override fun createAdapter(): RewardsAdapter {
        val ticker = TickerStateFlow()
        val scope = viewLifecycleOwner.lifecycleScope
        ticker.start(scope)
        return RewardsAdapter(Glide.with(this), expandedUpdate, ticker, scope)
    }
}
