/*
 * Reloads the native ad shown in an ItemAdLayout. It first destroys any native ad the layout
 * currently holds. Then, if the layout has an AdLoader, it builds a new request with a fixed set
 * of keywords and asks that loader to load it. The request also carries an AdMob extras bundle
 * whose restricted-data flag comes from the analytics preference. That preference is read each
 * time run executes, so a change applies on the next reload.
 */
package app.ad.actions;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lornetec.ad.view.widget.ItemAdLayout;

import preferences.AnalyticsPreferences;
import app.util.AppUtils;

public final class AdLayoutAnalyticsRunnable implements Runnable {

	public final ItemAdLayout adLayout;
	public final AnalyticsPreferences analyticsPreferences;

	@Override
	public final void run() {
		ItemAdLayout adLayout = this.adLayout;
		AnalyticsPreferences analyticsPreferences = this.analyticsPreferences;
		int initialState = ItemAdLayout.INITIAL_STATE;
		AppUtils.checkParameterNotNull(adLayout, "this$0");
		AppUtils.checkParameterNotNull(analyticsPreferences, "$analyticsPreferences");
		NativeAd nativeAd = adLayout.getAdNative();
		// The old ad is destroyed whether or not a loader exists, so the layout stops using it
		// even when no replacement is requested.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		AdLoader adLoader = adLayout.getAdLoader();
		if (adLoader != null) {
			// Analytics off gives rdp 1 and analytics on gives rdp 0; for example,
			// isAnalyticsEnabled() returning false puts 1 in the bundle.
			boolean consentGiven = analyticsPreferences.isAnalyticsEnabled();
			Bundle extras = new Bundle();
			// Restricted data processing flag
			extras.putInt("rdp", !consentGiven ? 1 : 0);
			AdRequest.Builder builder = new AdRequest.Builder();
			builder.addKeyword("game");
			builder.addKeyword("phone");
			builder.addKeyword("power bank");
			builder.addKeyword("bicycle");
			builder.addKeyword("band");
			builder.addKeyword("jogging");
			// The extras are registered under the AdMobAdapter class, which is the adapter these
			// network extras are meant for.
			builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			AdRequest adRequest = builder.build();
			adLoader.load(adRequest);
		}
	}

	public AdLayoutAnalyticsRunnable(ItemAdLayout adLayout, AnalyticsPreferences analyticsPreferences) {
		this.adLayout = adLayout;
		this.analyticsPreferences = analyticsPreferences;
	}
}
