/*
 * Puts the rocket picker's ad slot in place unless the user has ad access or the presenter's
 * visibility is explicitly false. Otherwise it starts a trace and builds an ItemAdLayout in a
 * themed context. It tags that layout with a presenter from TimedAdPresenter.create, passes it to
 * windowHandler.createViews, and then invokes the trace.
 */
package app.picker

import android.content.Context
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.pocketquest.R
import app.splitinstall.DialogFactory
import app.ui.ad.TimedAdPresenter
import tracing.TraceFactory
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.prefs.ThemePreferences

class RocketAdViewCreator(
    val context: Context,
    val appPreferences: AppPreferences,
    val themePreferences: ThemePreferences,
    val analyticsPreferences: AnalyticsPreferences,
    val purchaseRepository: PurchaseRepository,
    val windowHandler: TimedAdPresenter,
    val performance: TraceFactory,
) {

    suspend fun create() {
        // Skip the ad for ad-free users or when the ad slot is turned off
        if (purchaseRepository.hasAdsAccess || windowHandler.visibility.value == false) {
            return
        }

        // The trace starts only after the early return, so skipped calls record nothing.
        val trace = performance.startTrace("Creator_RocketAD")

        val itemAdLayout = ItemAdLayout(
            context = DialogFactory.themedContext(context, themePreferences),
        ).apply {
            tag = TimedAdPresenter.create(
                context = this@RocketAdViewCreator.context,
                windowHandler = windowHandler,
                appPreferences = appPreferences,
                themePreferences = themePreferences,
                analyticsPreferences = analyticsPreferences,
                width = R.string.ad_rocket_scan_default,
                height = R.string.ad_rocket_scan_native,
            )
        }
        windowHandler.createViews(itemAdLayout)

        // Runs only after createViews returns, so the traced span covers building and handing over
        // the layout.
        trace()
    }
}
