/*
 * Load callback for an interstitial: on success it stores the ad on the adapter, attaches a
 * full-screen callback sharing this listener, then calls f(); on failure it passes the error to
 * d().
 */
package ads3;

import ab.k_2;

import com.google.ads.mediation.AbstractAdViewAdapter;

import qa.j_2;

import wb.w00;

public final class InterstitialLoadCallback extends za.b_2 {
    public final k_2 listener;
    public final AbstractAdViewAdapter adView;

    public InterstitialLoadCallback(AbstractAdViewAdapter adView, k_2 listener){
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void n0(Object obj){
        za.a_2 interstitialAd = (za.a_2) obj;
        AbstractAdViewAdapter adView = this.adView;
        // The ad is stored and its callback attached before the listener is told, so both are in
        // place when f() runs.
        adView.mInterstitialAd = interstitialAd;
        interstitialAd.b(new InterstitialFullScreenCallback(adView, listener));
        ((w00) listener).f();
    }
    @Override
    public void l0(j_2 error){
        ((w00) listener).d(error);
    }
}
