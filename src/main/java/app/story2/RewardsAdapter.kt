/*
 * Maps each StoryUIEntity state ordinal to a holder: timed story, stage, quest, or a rewards grid
 * in one of four layouts. The two lambdas handed to BaseListAdapter compare entries, one on
 * position, stage, stage count, hint origin and rewards, the other on the expanded flags only.
 * Whether onNavigate is non-null is passed to the stage, quest and rewards holders as a boolean
 * flag.
 */
package app.story2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.story.StoryUIEntity
import app.ticker.TickerStateFlow
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R
import app.ui.binding.HolderStoryRewards12Binding
import app.ui.binding.HolderStoryRewards3Binding
import app.ui.binding.HolderStoryRewards6Binding
import app.ui.binding.StoryRewardsBinding
import kotlinx.coroutines.CoroutineScope

/**
 * rewardsSource, scope and onNavigate default to null and are passed through unchanged to the
 * holders that take them.
 */
class RewardsAdapter(
    val requestManager: RequestManager,
    val onEmptyClick: () -> Unit,
    val rewardsSource: TickerStateFlow? = null,
    val scope: CoroutineScope? = null,
    val onNavigate: (() -> Unit)? = null
) : BaseListAdapter<StoryUIEntity>(
    { it1, it2 ->
        it1.titleEntity.position == it2.titleEntity.position
                && it1.stageEntity?.stage == it2.stageEntity?.stage
                && it1.stageEntity?.stageCount == it2.stageEntity?.stageCount
                && it1.storyQuestEntity?.hintOrigin == it2.storyQuestEntity?.hintOrigin
                && it1.rewardsEntity == it2.rewardsEntity
    },
    { it1, it2 ->
        it1.titleEntity.expanded == it2.titleEntity.expanded
                && it1.stageEntity?.expanded == it2.stageEntity?.expanded
    }
) {
    // The view type is the ordinal of the entity's state. Only 0–7 are handled; any other value throws
    // UnsupportedOperationException when a holder is created.
    override fun getItemViewType(position: Int) = itemAt(position).state.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Types 0 and 1 share TimedStoryHolder, and the boolean argument is true only for 1.
        0, 1 -> TimedStoryHolder(
            parent, requestManager, viewType == 1, rewardsSource, scope, onEmptyClick, onNavigate
        )
        // onNavigate itself is not passed to this holder, only whether it exists, together with
        // onEmptyClick.
        2 -> StoryStageHolder(parent, requestManager, onNavigate != null, onEmptyClick)
        3 -> StoryQuestHolder(parent, requestManager, onNavigate != null)
        // Types 4 to 7 all use StoryRewardsHolder and differ only in layout and binding.
        4 -> StoryRewardsHolder(
            parent,
            R.layout.holder_story_rewards_3,
            HolderStoryRewards3Binding::inflate,
            requestManager,
            onNavigate != null
        )
        5 -> StoryRewardsHolder(
            parent,
            R.layout.holder_story_rewards_6,
            HolderStoryRewards6Binding::inflate,
            requestManager,
            onNavigate != null
        )
        // Type 6 pairs the rewards_9 layout with StoryRewardsBinding rather than a numbered holder
        // binding.
        6 -> StoryRewardsHolder(
            parent,
            R.layout.holder_story_rewards_9,
            StoryRewardsBinding::inflate,
            requestManager,
            onNavigate != null
        )
        7 -> StoryRewardsHolder(
            parent,
            R.layout.holder_story_rewards_12,
            HolderStoryRewards12Binding::inflate,
            requestManager,
            onNavigate != null
        )
        else -> throw UnsupportedOperationException()
    }
}
