/*
 * Staggers add and remove animations by list position and marks each holder dirty before its
 * animation.
 */
package app.story2

import androidx.recyclerview.widget.RecyclerView
import app.list.BindingViewHolder
import jp.wasabeef.recyclerview.animators.BaseItemAnimator
import kotlin.math.abs

class RewardsItemAnimator : BaseItemAnimator() {
    /**
     * The delay is a quarter of the duration per position: with addDuration 300 and position 4 it
     * is 300 ms. abs turns a NO_POSITION value of -1 into a positive delay.
     */
    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .translationY(0F)
            .setDuration(addDuration)
            .setInterpolator(interpolator)
            .setListener(DefaultAddAnimatorListener(holder))
            .setStartDelay(abs(holder.bindingAdapterPosition * addDuration / 4))
            .withEndAction(HolderHideTask(holder))
            .start()
    }

    /**
     * Removals stagger by oldPosition, because the holder is leaving its place in the adapter.
     */
    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .alpha(1F)
            .setDuration(removeDuration)
            .setInterpolator(interpolator)
            .setListener(DefaultRemoveAnimatorListener(holder))
            .setStartDelay(abs(holder.oldPosition * removeDuration / 4))
            .withEndAction(DeferredHolderTask(holder, 0))
            .start()
    }

    /**
     * The cast throws ClassCastException for any holder that is not a BindingViewHolder.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<*, *>).dirty = true
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<*, *>).dirty = true
    }
}
