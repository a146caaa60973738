/*
 * Carries one daily entry's display data and binds it onto views the caller supplies: the hint
 * goes to the title, and rewards fill up to six image slots in an order chosen by hint length,
 * each shown reward drawn by the caller's bindReward callback.
 */
package app.daily

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import reward.RewardImage

data class DailyUiEntity(
    val id: Int,
    val group: String,
    val hint: SpannableString,
    val endTimeMillis: Long,
    val position: Int,
    val event: Boolean,
    val rewardList: List<RewardImage>,
) {
    fun bindRewards(
        titleView: TextView?,
        rewardView1: ImageView,
        rewardView2: ImageView?,
        rewardView3: ImageView?,
        rewardView4: ImageView?,
        rewardView5: ImageView?,
        rewardView6: ImageView?,
        bindReward: (view: ImageView, RewardImage) -> Unit,
    ) {
        if (titleView != null) {
            titleView.text = hint
        }
        // A hint of 76 characters takes the reordered list, so reward index 1 lands in rewardView4
        // and index 2 in rewardView2; a hint of 75 or fewer keeps the numeric order.
        val isTwoLine = hint.length > 75
        val views = if (isTwoLine) {
            listOf(rewardView1, rewardView4, rewardView2, rewardView5, rewardView3, rewardView6)
        } else {
            listOf(rewardView1, rewardView2, rewardView3, rewardView4, rewardView5, rewardView6)
        }
        // At most six rewards are shown. Views past the end of rewardList are hidden; a layout
        // without a slot has no view for it.
        views.forEachIndexed { index, imageView ->
            if (imageView == null) return@forEachIndexed
            val reward = rewardList.getOrNull(index)
            // Set before the null check, so a hidden slot's description is cleared too.
            imageView.contentDescription = reward?.transformation?.name?.value
            if (reward != null) {
                bindReward(imageView, reward)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
                imageView.setImageURI(null)
            }
        }
    }
}
