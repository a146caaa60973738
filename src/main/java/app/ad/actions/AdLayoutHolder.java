/*
 * Receives a loaded native ad from the ads SDK. It passes that ad to
 * ItemAdLayout.Companion.populateNativeAd together with the four references captured at
 * construction: the layout, a callback, the theme settings and the analytics preferences. The
 * holder itself keeps no other state and does no work of its own.
 */
package app.ad.actions;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lornetec.ad.view.widget.ItemAdLayout;

import preferences.AnalyticsPreferences;
import app.prefs.ThemePreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdLayoutHolder implements NativeAd.OnNativeAdLoadedListener {

	public final ItemAdLayout adLayout;
	/**
	 * The callback is only passed through to populateNativeAd; this class never invokes it.
	 */
	public final Function0<Unit> listener;
	public final ThemePreferences settings;
	public final AnalyticsPreferences analyticsPreferences;

	/**
	 * Shows the loaded native ad in the layout.
	 */
	@Override
	public final void onNativeAdLoaded(NativeAd nativeAd) {
		ItemAdLayout.Companion.populateNativeAd(adLayout, listener, settings, analyticsPreferences, nativeAd);
	}

	public AdLayoutHolder(ItemAdLayout adLayout, Function0<Unit> listener, ThemePreferences settings,
			AnalyticsPreferences analyticsPreferences) {
		this.adLayout = adLayout;
		this.listener = listener;
		this.settings = settings;
		this.analyticsPreferences = analyticsPreferences;
	}
}
