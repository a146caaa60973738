/*
 * Binds a story's up to twelve rewards into a holder whose layout may have three, six, nine or
 * twelve reward slots. Slots beyond the first three come from lazily created row bindings, which
 * are null when the layout resource lacks them, so every later access to them goes through
 * null-safe calls. Each bind call sets slot visibility from whether a reward has a drawable, then
 * starts a Glide load with that reward's signature and transform, or clears the slot. It then sets
 * the background and every slot to zero alpha and posts a RewardsAnimTask that gets the holder and
 * rewards 2 to 12.
 */
package app.story2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.story.StoryRewardsUIEntity
import app.story.StoryUIEntity
import app.ui.binding.HolderStoryRewards12Binding
import app.ui.binding.HolderStoryRewards3Binding
import app.ui.binding.HolderStoryRewards6Binding
import app.ui.binding.StoryRewardsBinding
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R

/**
 * layoutRes is used only by the lazy row bindings below, where it decides which rows exist; the
 * other constructor arguments are passed to BaseRewardsHolder.
 */
class StoryRewardsHolder<V : ViewBinding>(
    view: ViewGroup,
    layoutRes: Int,
    bindingFactory: Function3<LayoutInflater, ViewGroup, Boolean, V>,
    requestManager: RequestManager,
    enableAnimation: Boolean,
) : BaseRewardsHolder<V>(view, bindingFactory, requestManager, enableAnimation) {
    /**
     * The platform's short animation duration in milliseconds, read once per holder and stored as
     * a Long.
     */
    @JvmField
    val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    /**
     * The first three slots are bound on every layout. binding!! throws if the base binding is
     * still null on first access, so this must not be read before the base holder has inflated its
     * view.
     */
    val binding3: HolderStoryRewards3Binding by lazy {
        HolderStoryRewards3Binding.bind(
            binding!!.root
        )
    }

    // Reward rows beyond the first three exist only in the larger layouts.
    val row1Binding: HolderStoryRewards6Binding? by
        lazy {
            // takeIf yields null for any other layout, so the row stays null for the holder's
            // lifetime. For example, holder_story_rewards_9 gives non-null row1Binding and
            // row2Binding and a null row3Binding.
            binding!!.takeIf {
                layoutRes == R.layout.holder_story_rewards_6 ||
                    layoutRes == R.layout.holder_story_rewards_9 ||
                    layoutRes == R.layout.holder_story_rewards_12
            }?.let { HolderStoryRewards6Binding.bind(it.root) }
         }
    val row2Binding: StoryRewardsBinding? by
        lazy {
            // Present only for the nine- and twelve-slot layouts.
            binding!!.takeIf {
                layoutRes == R.layout.holder_story_rewards_9 || layoutRes == R.layout.holder_story_rewards_12
            }?.let { StoryRewardsBinding.bind(it.root) }
        }
    val row3Binding: HolderStoryRewards12Binding? by
        lazy {
           // Present only for the twelve-slot layout.
           binding!!.takeIf { layoutRes == R.layout.holder_story_rewards_12 }
              ?.let { HolderStoryRewards12Binding.bind(it.root) }
        }

    /**
     * The steps run in order for each bind: visibility, then image loads, then the alpha reset,
     * then the posted animation. A recycled holder therefore starts hidden and cleared before its
     * new rewards fade in.
     */
    override fun bind(entity: StoryUIEntity) {
        this.entity = entity
        setBackground(entity)

        // A null rewardsEntity makes every reward and drawable below null, so all slots end up
        // hidden and cleared.
        val storyRewardsEntity: StoryRewardsUIEntity? = entity.rewardsEntity

        val reward1Image = storyRewardsEntity?.reward1
        val reward2Image = storyRewardsEntity?.reward2
        val reward3Image = storyRewardsEntity?.reward3
        val reward4Image = storyRewardsEntity?.reward4
        val reward5Image = storyRewardsEntity?.reward5
        val reward6Image = storyRewardsEntity?.reward6
        val reward7Image = storyRewardsEntity?.reward7
        val reward8Image = storyRewardsEntity?.reward8
        val reward9Image = storyRewardsEntity?.reward9
        val reward10Image = storyRewardsEntity?.reward10
        val reward11Image = storyRewardsEntity?.reward11
        val reward12Image = storyRewardsEntity?.reward12

        // A slot counts as filled only when its drawable's value is non-null; the reward object
        // existing is not enough.
        val drawable1 = reward1Image?.drawable?.value
        val drawable2 = reward2Image?.drawable?.value
        val drawable3 = reward3Image?.drawable?.value
        val drawable4 = reward4Image?.drawable?.value
        val drawable5 = reward5Image?.drawable?.value
        val drawable6 = reward6Image?.drawable?.value
        val drawable7 = reward7Image?.drawable?.value
        val drawable8 = reward8Image?.drawable?.value
        val drawable9 = reward9Image?.drawable?.value
        val drawable10 = reward10Image?.drawable?.value
        val drawable11 = reward11Image?.drawable?.value
        val drawable12 = reward12Image?.drawable?.value

        // In a three-slot layout, rewards 4 to 12 are silently dropped by the null-safe calls even
        // if they have drawables.
        binding3.reward1Image.isVisible = drawable1 != null
        binding3.reward2Image.isVisible = drawable2 != null
        binding3.reward3Image.isVisible = drawable3 != null
        row1Binding?.reward4Image?.isVisible = drawable4 != null
        row1Binding?.reward5Image?.isVisible = drawable5 != null
        row1Binding?.reward6Image?.isVisible = drawable6 != null
        row2Binding?.reward7ImageView?.isVisible = drawable7 != null
        row2Binding?.reward8ImageView?.isVisible = drawable8 != null
        row2Binding?.reward9ImageView?.isVisible = drawable9 != null
        row3Binding?.reward10Image?.isVisible = drawable10 != null
        row3Binding?.reward11Image?.isVisible = drawable11 != null
        row3Binding?.reward12Image?.isVisible = drawable12 != null

        // The elvis branch runs when the drawable or reward is null and clears the view, so a
        // reused holder does not keep a previous story's image.
        drawable1?.let { reward1Image?.let {
            requestManager.load(drawable1).signature(it.signature).transform(it.option).into(binding3.reward1Image)
        } } ?: binding3.reward1Image.setImageDrawable(null)
        drawable2?.let { reward2Image?.let {
            requestManager.load(drawable2).signature(it.signature).transform(it.option).into(binding3.reward2Image)
        } } ?: binding3.reward2Image.setImageDrawable(null)
        drawable3?.let { reward3Image?.let {
            requestManager.load(drawable3).signature(it.signature).transform(it.option).into(binding3.reward3Image)
        } } ?: binding3.reward3Image.setImageDrawable(null)
        // If row1Binding is null, the inner let yields null and the elvis branch runs too, but its
        // own null-safe call then does nothing.
        drawable4?.let { reward4Image?.let {
            row1Binding?.let { row -> requestManager.load(drawable4).signature(it.signature).transform(it.option).into(row.reward4Image) }
        } } ?: row1Binding?.reward4Image?.setImageDrawable(null)
        drawable5?.let { reward5Image?.let {
            row1Binding?.let { row -> requestManager.load(drawable5).signature(it.signature).transform(it.option).into(row.reward5Image) }
        } } ?: row1Binding?.reward5Image?.setImageDrawable(null)
        drawable6?.let { reward6Image?.let {
            row1Binding?.let { row -> requestManager.load(drawable6).signature(it.signature).transform(it.option).into(row.reward6Image) }
        } } ?: row1Binding?.reward6Image?.setImageDrawable(null)
        drawable7?.let { reward7Image?.let {
            row2Binding?.let { row -> requestManager.load(drawable7).signature(it.signature).transform(it.option).into(row.reward7ImageView) }
        } } ?: row2Binding?.reward7ImageView?.setImageDrawable(null)
        drawable8?.let { reward8Image?.let {
            row2Binding?.let { row -> requestManager.load(drawable8).signature(it.signature).transform(it.option).into(row.reward8ImageView) }
        } } ?: row2Binding?.reward8ImageView?.setImageDrawable(null)
        drawable9?.let { reward9Image?.let {
            row2Binding?.let { row -> requestManager.load(drawable9).signature(it.signature).transform(it.option).into(row.reward9ImageView) }
        } } ?: row2Binding?.reward9ImageView?.setImageDrawable(null)
        drawable10?.let { reward10Image?.let {
            row3Binding?.let { row -> requestManager.load(drawable10).signature(it.signature).transform(it.option).into(row.reward10Image) }
        } } ?: row3Binding?.reward10Image?.setImageDrawable(null)
        drawable11?.let { reward11Image?.let {
            row3Binding?.let { row -> requestManager.load(drawable11).signature(it.signature).transform(it.option).into(row.reward11Image) }
        } } ?: row3Binding?.reward11Image?.setImageDrawable(null)
        drawable12?.let { reward12Image?.let {
            row3Binding?.let { row -> requestManager.load(drawable12).signature(it.signature).transform(it.option).into(row.reward12Image) }
        } } ?: row3Binding?.reward12Image?.setImageDrawable(null)

        // Zero alpha hides everything until the posted task runs; the visibility set above still
        // decides which slots take space.
        binding3.rewardsBackground.alpha = 0f
        binding3.reward1Image.alpha = 0f
        binding3.reward2Image.alpha = 0f
        binding3.reward3Image.alpha = 0f
        row1Binding?.reward4Image?.alpha = 0f
        row1Binding?.reward5Image?.alpha = 0f
        row1Binding?.reward6Image?.alpha = 0f
        row2Binding?.reward7ImageView?.alpha = 0f
        row2Binding?.reward8ImageView?.alpha = 0f
        row2Binding?.reward9ImageView?.alpha = 0f
        row3Binding?.reward10Image?.alpha = 0f
        row3Binding?.reward11Image?.alpha = 0f
        row3Binding?.reward12Image?.alpha = 0f

        // View.post queues the task to run later on the UI thread, after bind has returned and the
        // images above have been set or cleared.
        binding3.rewardsBackground.post(
            RewardsAnimTask(
                this,
                reward2Image,
                reward3Image,
                reward4Image,
                reward5Image,
                reward6Image,
                reward7Image,
                reward8Image,
                reward9Image,
                reward10Image,
                reward11Image,
                reward12Image,
            )
        )
    }

}
