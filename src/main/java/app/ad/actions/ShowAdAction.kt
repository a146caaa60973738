/*
 * Reacts to an ad load error by asking the layout to load a banner ad. It passes the theme and
 * analytics preferences, density, sizes and the two callbacks fixed at construction. The error
 * value itself is never read.
 */
package app.ad.actions

import com.google.android.gms.ads.LoadAdError
import com.lornetec.ad.view.widget.ItemAdLayout
import preferences.AnalyticsPreferences
import app.prefs.ThemePreferences

class ShowAdAction(
    private val layout: ItemAdLayout,
    private val params: ThemePreferences,
    private val settings: AnalyticsPreferences,
    private val density: Float,
    private val width: Int,
    private val height: Int,
    private val onClose: () -> Unit,
    private val onOpen: () -> Unit
) : (LoadAdError) -> Unit {
    /**
     * Every error event starts a new loadBannerAd call, so repeated failures each trigger another
     * load.
     */
    override fun invoke(event: LoadAdError) {
        layout.loadBannerAd(
            themePreferences = params,
            analyticsSettings = settings,
            density = density,
            width = width,
            accountResId = height,
            nativeFinishLoad = onClose,
            nativeFailed = onOpen
        )
    }
}
