/*
 * Runs when a stage arrow animation ends: it unregisters itself and then has the holder redraw the
 * stage for its new expanded state.
 */
package app.story2

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.story.StoryStageUIEntity

class StoryStageExpandListener(private val holder: StoryStageHolder, private val stageEntity: StoryStageUIEntity) : Animatable2Compat.AnimationCallback() {
	override fun onAnimationEnd(drawable: Drawable?) {
		holder.expandedDrawable.unregisterAnimationCallback(this@StoryStageExpandListener)
		holder.applyExpandedState(stageEntity)
	}
}
