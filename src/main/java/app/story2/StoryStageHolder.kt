/*
 * Binds one story stage row, showing the stage number against the stage count and hiding the
 * divider above stage 1. A tap starts the current arrow animation, flips the stage's expanded
 * flag, calls expandedUpdate and resets the background. When the animation ends,
 * StoryStageExpandListener calls applyExpandedState to recolour the text and swap in the arrow for
 * the new state.
 */
package app.story2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornetec.pocketquest.R
import app.ui.binding.StoryStageBinding
import app.story.StoryStageUIEntity
import app.story.StoryUIEntity
import app.util3.CommonUtils
import com.bumptech.glide.RequestManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class StoryStageHolder(view: ViewGroup, requestManager: RequestManager, isWindow: Boolean, private val expandedUpdate: () -> Unit) : BaseRewardsHolder<StoryStageBinding>(view, StoryStageHolderFactory, requestManager, isWindow) {
	@JvmField
	val animDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
	lateinit var expandedDrawable: AnimatedVectorDrawableCompat

	override fun bind(entity: StoryUIEntity) {
		this.entity = entity
		setBackground(entity)
		// Throws if the entity carries no stage entity, so this holder must only be given stage
		// entries.
		val stageEntity = entity.stageEntity!!
		// the first stage has no divider above it
		binding.dividerItemTextView.visibility = if (stageEntity.stage != 1) View.VISIBLE else View.GONE
		binding.stageTextView.text = resources.getString(R.string.story_stage_pattern, stageEntity.stage, stageEntity.stageCount)
		val expandClickListener: (View) -> Unit = { _ ->
			if (!expandedDrawable.isRunning) {
				// Taps while the animation is running do nothing, so the flag cannot flip twice
				// before the callback redraws.
				expandedDrawable.start()
				expandedDrawable.registerAnimationCallback(StoryStageExpandListener(this, stageEntity))
				stageEntity.expanded = !stageEntity.expanded
				expandedUpdate()
				setBackground(entity)
			}
		}
		// Must run before the listener is set, because a tap reads the lateinit expandedDrawable.
		applyExpandedState(stageEntity)
		binding.root.setOnClickListener(expandClickListener)
		// All three views start transparent, and DividerAnimTask is posted to run after this bind.
		binding.dividerItemTextView.alpha = 0f
		binding.stageTextView.alpha = 0f
		binding.expandImageView.alpha = 0f

		binding.dividerItemTextView.post(DividerAnimTask(this))
	}

	fun applyExpandedState(stageEntity: StoryStageUIEntity) {
		val (colorRes, drawableRes) = when (stageEntity.expanded) {
			true -> Pair(R.color.storyTextChecked, R.drawable.ic_ui_arrow_bottom_anim)
			false -> Pair(R.color.storyTextUnchecked, R.drawable.ic_ui_arrow_right_anim)
		}
		val colorInt = CommonUtils.getColorCompat(context, colorRes)
		binding.stageTextView.setTextColor(colorInt)
		expandedDrawable = AnimatedVectorDrawableCompat.create(context, drawableRes)!!
		binding.expandImageView.setImageDrawable(expandedDrawable)
	}

	object StoryStageHolderFactory : (LayoutInflater, ViewGroup, Boolean) -> StoryStageBinding {
		override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup, attachToRoot: Boolean): StoryStageBinding {
			return StoryStageBinding.inflate(inflater, viewGroup, attachToRoot)
		}
	}
}
