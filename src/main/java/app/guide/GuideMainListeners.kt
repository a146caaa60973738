/*
 * Two listeners for the guide's "Ads" entry: one starts the ad activity on click, the other
 * rewrites the entry's label from a LiveData of the time left.
 */
package app.guide

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.lornetec.ad.view.activity.all.AllVideoAdActivity
import com.lornetec.pocketquest.view.fragment.guide.GuideMainFragment

/** The guide's "Ads" entry opens the video ad that frees the app from ads for the day. */
class GuideAdsListener(private val fragment: GuideMainFragment, private val ads: String) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, AllVideoAdActivity::class.java))
    }
}

/** While today's video ad has been watched, the "Ads" entry shows the time left until the next one. */
class GuideAdsObserver(private val fragment: GuideMainFragment, private val ads: String) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null value shows the bare label; otherwise the time is appended in brackets, e.g.
        // label Ads and 03:12 give "Ads (03:12)". The ?. chain skips the update once the binding
        // is null.
        fragment.binding?.adsTextView?.text = if (value == null) ads else "$ads ($value)"
    }
}
