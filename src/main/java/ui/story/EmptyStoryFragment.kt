package ui.story

import app.story2.RewardsAdapter
import com.bumptech.glide.Glide
import presentation.story.StoryUnavailableViewModel

/** Stories that have ended. */
class EmptyStoryFragment : BaseStoryFragment<StoryUnavailableViewModel>() {

    override fun createAdapter(): RewardsAdapter = RewardsAdapter(Glide.with(this), expandedUpdate)
}
