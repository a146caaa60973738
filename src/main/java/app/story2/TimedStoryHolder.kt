/*
 * Binds a story title row with a hint, an optional countdown timer and a tap-to-expand arrow. A
 * tap starts the arrow animation, flips titleEntity.expanded and calls expandedUpdate. An expand
 * updates the background and divider at once, while TimedStoryExpandListener redraws the arrow and
 * handles a collapse after the animation ends.
 */
package app.story2

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornetec.pocketquest.R
import app.ui.binding.StoryTitleUiBinding
import app.ui.binding.StoryTitleWindowBinding
import app.story.StoryTitleUIEntity
import app.story.StoryUIEntity
import app.ticker.TickerStateFlow
import app.util3.CommonUtils
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.CoroutineScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class TimedStoryHolder(
	view: ViewGroup,
	requestManager: RequestManager,
	private val timerVisible: Boolean,
	private val timerConfig: TickerStateFlow?,
	private val timerScope: CoroutineScope?,
	private val expandedUpdate: () -> Unit,
	@JvmField val onPulseUpdate: (() -> Unit)?) : BaseRewardsHolder<StoryTitleUiBinding>(view, when (onPulseUpdate) {
	null -> TimedStoryHolderFactory
	else -> TimedStoryAltHolderFactory
}, requestManager, onPulseUpdate != null) {
	lateinit var expandedDrawable: AnimatedVectorDrawableCompat
	// In window mode this binds the same root a second time to reach its top divider; otherwise it
	// is null.
	private val pulseBinding = if (isWindow) StoryTitleWindowBinding.bind(binding.root) else null
	// Lazy, so the animator is only loaded once a pulsing bind needs it.
	private val pulseAnimator: Animator by lazy {
		AnimatorInflater.loadAnimator(context, R.animator.set_pulse_size)
	}

	init {
		binding.timerTextView.visibility = when (timerVisible) {
			true -> View.VISIBLE
			false -> View.GONE
		}
	}

	override fun bind(entity: StoryUIEntity) {
		this.entity = entity
		setBackground(entity)
		val titleEntity = entity.titleEntity
		pulseBinding?.topDividerItemTextView?.visibility = if (onPulseUpdate == null) View.INVISIBLE else View.VISIBLE
		binding.titleItemTextView.text = titleEntity.hint
		// Follows the timer setting given at construction, on every bind of this holder.
		// With a pulse callback it shows only for today's entries.
		binding.timerTextView.visibility = when (timerVisible && (onPulseUpdate == null || titleEntity.today)) {
			true -> View.VISIBLE
			false -> View.GONE
		}
		binding.infoImageView.setOnClickListener(TitleDialogClickListener(this, titleEntity))
		// The callback is not invoked here. Its presence alone retargets the shared animator to
		// the info icon and restarts the pulse on each bind.
		onPulseUpdate?.run {
			pulseAnimator.setTarget(binding.infoImageView)
			pulseAnimator.start()
		}
		val expandClickListener: (v: View) -> Unit = { _ ->
			if (!expandedDrawable.isRunning) {
				expandedDrawable.start()
				expandedDrawable.registerAnimationCallback(TimedStoryExpandListener(this, titleEntity, entity))
				titleEntity.expanded = !titleEntity.expanded
				expandedUpdate()
				if (titleEntity.expanded) {
					setBackground(entity)
					binding.dividerItemTextView.visibility = when (titleEntity.expanded) {
						true -> View.VISIBLE
						false -> View.INVISIBLE
					}
				}
			}
		}
		// Sets the lateinit expandedDrawable before the row listener can read it.
		applyExpandedState(titleEntity)
		binding.root.setOnClickListener(expandClickListener)
		//timer
		titleEntity.endDate?.let { endDate ->
			when {
				// Runs only when there is an end date. Live collecting needs both timerConfig and
				// timerScope; with either one missing, only a fixed end date is set.
				timerConfig != null && timerScope != null -> binding.timerTextView.startCollecting(endDate, timerConfig, timerScope)
				else -> binding.timerTextView.setEndDate(endDate)
			}
		}
	}

	fun applyExpandedState(titleEntity: StoryTitleUIEntity) {
		val (colorRes, drawableRes) = when (titleEntity.expanded) {
			true -> Pair(R.color.storyTextChecked, R.drawable.ic_ui_arrow_bottom_anim)
			false -> Pair(R.color.storyTextUnchecked, R.drawable.ic_ui_arrow_right_anim)
		}
		val colorInt = CommonUtils.getColorCompat(context, colorRes)
		binding.titleItemTextView.setTextColor(colorInt)
		// The timer shares the title colour, so both follow the expanded state.
		binding.timerTextView.setTextColor(colorInt)
		expandedDrawable = AnimatedVectorDrawableCompat.create(context, drawableRes)!!
		binding.expandImageView.setImageDrawable(expandedDrawable)
	}

	object TimedStoryHolderFactory : (LayoutInflater, ViewGroup, Boolean) -> StoryTitleUiBinding {
		override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): StoryTitleUiBinding {
			return StoryTitleUiBinding.inflate(inflater, parent, attach)
		}
	}

	object TimedStoryAltHolderFactory : (LayoutInflater, ViewGroup, Boolean) -> StoryTitleUiBinding {
		override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): StoryTitleUiBinding {
			// Inflates the window layout, then binds its root as the plain title binding so that
			// both factories return one type.
			return StoryTitleWindowBinding.inflate(inflater, parent, attach).let { StoryTitleUiBinding.bind(it.root) }
		}
	}
}
