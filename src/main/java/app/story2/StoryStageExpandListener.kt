package app.story2

import app.story.StoryStageUIEntity

class StoryStageExpandListener(private val holder: StoryStageHolder, private val stageEntity: StoryStageUIEntity) : v1.TimerTask() {
	override fun run() {
		// Must run before applyExpandedState replaces expandedDrawable, otherwise it would be
		// removed from the new drawable instead of this one.
		holder.expandedDrawable.removeCallback(this@StoryStageExpandListener)
		holder.applyExpandedState(stageEntity)
	}
}
