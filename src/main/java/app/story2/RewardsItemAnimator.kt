package app.story2

import androidx.recyclerview.widget.RecyclerView
import app.list.BindingViewHolder
import kotlin.math.abs

class RewardsItemAnimator : gi.a_2() {
    override fun s(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .translationY(0F)
            .setDuration(addDuration)
            .setInterpolator(s)
            .setListener(gi.a_2.c_2(holder))
            .setStartDelay(abs(holder.bindingAdapterPosition * addDuration / 4))
            .withEndAction(HolderHideTask(holder))
            .start()
    }

    override fun t(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .alpha(1F)
            .setDuration(removeDuration)
            .setInterpolator(s)
            .setListener(gi.a_2.d_2(holder))
            .setStartDelay(abs(holder.oldPosition * removeDuration / 4))
            .withEndAction(DeferredHolderTask(holder, 0))
            .start()
    }

    override fun x(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<*, *>).dirty = true
    }

    override fun y(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<*, *>).dirty = true
    }
}
