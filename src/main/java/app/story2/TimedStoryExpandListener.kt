package app.story2

import android.view.View
import app.story.StoryTitleUIEntity
import app.story.StoryUIEntity

class TimedStoryExpandListener(private val holder: TimedStoryHolder, private val titleEntity: StoryTitleUIEntity, private val stageEntity: StoryUIEntity) : v1.TimerTask() {
	override fun run() {
		// Removed before applyExpandedState swaps expandedDrawable, so it leaves the drawable it
		// was added to.
		holder.expandedDrawable.removeCallback(this@TimedStoryExpandListener)
		holder.applyExpandedState(titleEntity)
		// Only the collapse is finished here; the click handler already handled the expand case.
		if (!titleEntity.expanded) {
			holder.bindCommon(stageEntity)
			holder.binding.dividerItemTextView.visibility = when (titleEntity.expanded) {
				true -> View.VISIBLE
				false -> View.INVISIBLE
			}
		}
	}
}
