/*
 * Fills a quest card from a StoryUIEntity: it sets the background, shows the warning icon and
 * click handler only when the quest has a non-empty warning, and loads the reward image through
 * Glide. It then zeroes the views' alpha and posts a BindingAlphaTask to run later on the UI
 * thread.
 */
package app.story2

import android.view.View
import android.view.ViewGroup
import app.startup.ClickHandler
import app.story.StoryUIEntity
import app.ui.binding.StoryQuestBinding
import com.bumptech.glide.RequestManager

class StoryQuestHolder(view: ViewGroup, requestManager: RequestManager, shouldAnimate: Boolean) : BaseRewardsHolder<StoryQuestBinding>(view, StoryQuestInflater::invoke, requestManager, shouldAnimate) {

  @JvmField
  val shortAnimationDuration: Long = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

  override fun bind(e: StoryUIEntity) {
    entity = e
    setBackground(e)

    val question = e.storyQuestEntity
    // A null quest or a null warning counts as no warning.
    val isWarningAvailable = question?.warning?.isNotEmpty() ?: false

    binding.warningImageView.visibility = if (isWarningAvailable) View.VISIBLE else View.GONE
    // Passing null removes any listener left from an earlier bind.
    binding.root.setOnClickListener(if (isWarningAvailable) {
      ClickHandler(this, question, 1)
    } else {
      null
    })
    binding.hintTextView.text = question?.hint?.value
    // The image is cleared when the reward, its drawable or that drawable's value is null, because
    // the inner let then yields null.
    question?.reward?.let {
      it.drawable?.value?.let { drawable -> requestManager
        .load(drawable)
        .signature(it.objectKey)
        .transform(it.transformation)
        .into(binding.rewardImageView)
      }
    } ?: binding.rewardImageView.setImageDrawable(null)

    binding.rewardImageView.alpha = 0.0f
    binding.hintTextView.alpha = 0.0f
    // The warning icon is only reset when it is shown.
    if (isWarningAvailable) binding.warningImageView.alpha = 0.0f
    binding.rewardImageView.post(BindingAlphaTask(this, 0))
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
