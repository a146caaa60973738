/*
 * Handles the end of a title arrow animation: it unregisters itself and redraws the expanded
 * state. On a collapse only, it also resets the background and divider, which the click handler
 * already does at once for an expand.
 */
package app.story2

import android.graphics.drawable.Drawable
import android.view.View
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.story.StoryTitleUIEntity
import app.story.StoryUIEntity

class TimedStoryExpandListener(private val holder: TimedStoryHolder, private val titleEntity: StoryTitleUIEntity, private val stageEntity: StoryUIEntity) : Animatable2Compat.AnimationCallback() {
	override fun onAnimationEnd(drawable: Drawable?) {
		holder.expandedDrawable.unregisterAnimationCallback(this@TimedStoryExpandListener)
		holder.applyExpandedState(titleEntity)
		if (!titleEntity.expanded) {
			holder.setBackground(stageEntity)
			// This line is reached only when collapsed, so it always sets INVISIBLE.
			holder.binding.dividerItemTextView.visibility = when (titleEntity.expanded) {
				true -> View.VISIBLE
				false -> View.INVISIBLE
			}
		}
	}
}
