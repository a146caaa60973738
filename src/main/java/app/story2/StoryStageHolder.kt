package app.story2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.StoryStageBinding
import app.story.StoryStageUIEntity
import app.story.StoryUIEntity
import app.util3.CommonUtils
import com.bumptech.glide.RequestManager
import v1.Timer2

class StoryStageHolder(view: ViewGroup, requestManager: RequestManager, isWindow: Boolean, private val expandedUpdate: () -> Unit) : BaseRewardsHolder<StoryStageBinding>(view, StoryStageHolderFactory, requestManager, isWindow) {
	val animDuration = resources2.getInteger(android.R.integer.config_shortAnimTime).toLong()
	lateinit var expandedDrawable: Timer2

	override fun bind(entity: StoryUIEntity) {
		this.entity = entity
		bindCommon(entity)
		// Stage rows must carry a stageEntity; a null one throws here.
		val stageEntity = entity.stageEntity!!
		// the first stage has no divider above it
		binding.dividerItemTextView.visibility = (stageEntity.stage != 1).yes(View.VISIBLE, View.GONE)
		binding.stageTextView.text = resources2.getString(R.string.story_stage_pattern, stageEntity.stage, stageEntity.stageCount)
		val expandClickListener: (View) -> Unit = { _ ->
			if (!expandedDrawable.isRunning) {
				expandedDrawable.start()
				expandedDrawable.addCallback(StoryStageExpandListener(this, stageEntity))
				stageEntity.expanded = !stageEntity.expanded
				expandedUpdate()
				bindCommon(entity)
			}
		}
		applyExpandedState(stageEntity)
		binding.root.setOnClickListener(expandClickListener)
		// All three views start fully transparent on every bind; the task posted below runs later
		// on the UI thread, after bind returns.
		binding.dividerItemTextView.alpha = 0f
		binding.stageTextView.alpha = 0f
		binding.expandImageView.alpha = 0f

		binding.dividerItemTextView.post(DividerAnimTask(this))
	}

	/**
	 * Builds a fresh arrow drawable for the current state and replaces expandedDrawable; callbacks
	 * added to the previous instance stay on it.
	 */
	fun applyExpandedState(stageEntity: StoryStageUIEntity) {
		val (colorRes, drawableRes) = when (stageEntity.expanded) {
			true -> Pair(R.color.storyTextChecked, R.drawable.ic_ui_arrow_bottom_anim)
			false -> Pair(R.color.storyTextUnchecked, R.drawable.ic_ui_arrow_right_anim)
		}
		val colorInt = CommonUtils.getColorCompat(context, colorRes)
		binding.stageTextView.setTextColor(colorInt)
		expandedDrawable = Timer2.create(context, drawableRes)
		binding.expandImageView.setImageDrawable(expandedDrawable)
	}

	object StoryStageHolderFactory : (LayoutInflater, ViewGroup, Boolean) -> StoryStageBinding {
		override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup, attachToRoot: Boolean): StoryStageBinding {
			return StoryStageBinding.inflate(inflater, viewGroup, attachToRoot)
		}
	}
}
