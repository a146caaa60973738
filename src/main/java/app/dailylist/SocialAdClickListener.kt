/*
 * Handles taps on the social ad row: it logs a click event under a locale-based label, then opens
 * a link. The path depends on whether the holder found a second social intent. Without one, the
 * link from R.string.ad_social_first opens directly; with one, a chooser opens that also offers
 * that second intent.
 */
package app.dailylist

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.view.View
import com.lornetec.pocketquest.R
import java.util.Locale
import app.util3.CommonUtils
import app.web.ClassNameUtil

internal class SocialAdClickListener(private val holder: SocialAdViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // socialIntent is fixed when the holder is built, so this choice does not change for that
        // holder.
        if (holder.socialIntent == null) {
            val analytics = holder.analytics.value
            // Only language "th" gets the first label; every other language, English included,
            // gets the second.
            val label = if (Locale.getDefault().language == "th") {
                "YouTube_th"
            } else {
                "Telegram_ru"
            }
            AnalyticsLogger.logEvent("Ad", label, analytics.analytics, "WebClick")
            analytics.logAnalytics.logMessage("WebClick.Ad", label)
            holder.context.run {
                val link = getString(R.string.ad_social_first)
                // The package argument is null here. When no intent resolves, the tap only logs.
                CommonUtils.resolveIntent(this, link, null)?.let {
                    startActivity(it)
                }
            }
        } else {
            val analytics = holder.analytics.value
            val label = if (Locale.getDefault().language == "th") {
                "YouTube_or_Line_th"
            } else {
                "Telegram_or_VK_ru"
            }
            AnalyticsLogger.logEvent("Ad", label, analytics.analytics, "WebClick")
            analytics.logAnalytics.logMessage("WebClick.Ad", label)
            holder.context.run {
                val title = getString(R.string.daily_list_item_ad_choice_message)
                val link = getString(R.string.ad_social_first)
                // Asked for again here instead of reading holder.socialIntent; a null result gives
                // an empty array.
                val initialIntents = listOfNotNull(CommonUtils.getSecondSocialIntent(this)).toTypedArray()
                (CommonUtils.resolveIntent(
                        this,
                        getString(R.string.ad_social_first).takeIf { it.isNotEmpty() },
                        getString(R.string.ad_social_first_package).takeIf { it.isNotEmpty() }
                )?.let {
                    Intent.createChooser(it, title)
                } ?: ClassNameUtil.createViewIntent(this, link)?.let {
                    // Tried only when resolveIntent returns null, for example when the link string
                    // is empty. If this is null too, no extra is added and nothing starts.
                    Intent.createChooser(it, title)
                })
                        ?.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)
                        ?.let {
                            startActivity(it)
                        }
            }
        }
    }

}
