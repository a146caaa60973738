package ui.story

import app.story2.RewardsAdapter
import com.bumptech.glide.Glide
import presentation.story.StoryUnlimitedViewModel

/** Stories without an end. */
class SimpleStoryFragment : BaseStoryFragment<StoryUnlimitedViewModel>() {

    override fun createAdapter(): RewardsAdapter = RewardsAdapter(Glide.with(this), expandedUpdate)
}
