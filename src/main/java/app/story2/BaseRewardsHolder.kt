/*
 * Base row holder for story rewards lists. The list calls setEntity, which hands the entity to the
 * subclass's bind. setBackground picks a top, single, middle or bottom shape drawable from the
 * entity's state, using the window variant when isWindow is set.
 */
package app.story2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.list.BindingViewHolder
import app.story.StoryUIEntity
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R

abstract class BaseRewardsHolder<B : ViewBinding>(
    view: ViewGroup,
    inflater: (LayoutInflater, ViewGroup, Boolean) -> B,
    val requestManager: RequestManager,
    val isWindow: Boolean
) : BindingViewHolder<B, StoryUIEntity>(view, inflater) {
    /** Binds the row's views to the entity the list hands it. */
    abstract fun bind(entity: StoryUIEntity)

    override fun setEntity(entity: StoryUIEntity) = bind(entity)

    /**
     * Cases are tried in order: pending and expanded gives top, pending alone gives single, in
     * progress or plain with a collapsed stage gives bottom or middle, and anything else gives
     * middle.
     */
    fun setBackground(entity: StoryUIEntity) = itemView.setBackgroundResource(
        if (entity.isPending() && entity.titleEntity.expanded) {
            if (isWindow) R.drawable.shape_window_top else R.drawable.shape_item_top
        } else if (entity.isPending()) {
            if (isWindow) R.drawable.shape_window_single else R.drawable.shape_item_single
        } else if (entity.isInProgress() || (entity.isPlain() && entity.stageEntity?.expanded == false)) {
            // Stage 3 of 3 counts as bottom and stage 2 of 3 as middle; with no stageEntity both
            // sides are null, so isBottom is true.
            val isBottom = entity.stageEntity?.stage == entity.stageEntity?.stageCount
            if (isBottom) {
                if (isWindow) R.drawable.shape_window_bottom else R.drawable.shape_item_bottom
            } else {
                if (isWindow) R.drawable.shape_window_middle else R.drawable.shape_item_middle_height
            }
        } else {
            if (isWindow) R.drawable.shape_window_middle else R.drawable.shape_item_middle_height
        }
    )
}
