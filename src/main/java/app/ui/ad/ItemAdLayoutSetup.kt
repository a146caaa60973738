/*
 * A callback that receives a BaseAdLayout and loads an ad into it, using a loader built once in
 * the constructor by the presenter's factory.
 */
package app.ui.ad

import android.content.Context
import android.graphics.Point
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.core_ad.widget.BaseAdLayout
import preferences.AnalyticsPreferences

/**
 * The setup a daily ad layout carries as its tag: when the presenter takes the layout, the ad is
 * loaded into it, with the two ad unit string resources, at the slot whose four corners are given.
 */
class ItemAdLayoutSetup(
    appPreferences: AppPreferences,
    context: Context,
    themePreferences: ThemePreferences,
    analyticsPreferences: AnalyticsPreferences,
    bannerUnitRes: Int,
    nativeUnitRes: Int,
    arrow: List<Point>,
    coordinate: TimedAdPresenter
) : (BaseAdLayout) -> Unit {

    /**
     * Built once per setup, so every layout passed to invoke is loaded by the same loader with the
     * same units and corner points. A layout that is not an ItemAdLayout makes invoke throw
     * ClassCastException.
     */
    private val load = TimedAdPresenter.create(
        context, coordinate, appPreferences, themePreferences, analyticsPreferences, bannerUnitRes, nativeUnitRes, arrow
    )

    /** The layout must be an ItemAdLayout, as the creators make it. */
    override fun invoke(layout: BaseAdLayout) = load(layout as ItemAdLayout)
}
