/*
 * Full-screen content callback for a loaded interstitial that relays two events to the mediation
 * listener.
 */
package ads3;

import ab.k_2;

import com.google.ads.mediation.AbstractAdViewAdapter;

import uh.a0_2;

import wb.w00;

public final class InterstitialFullScreenCallback extends a0_2 {
    public final AbstractAdViewAdapter adView;
    public final k_2 listener;
    public InterstitialFullScreenCallback(AbstractAdViewAdapter adView,k_2 listener){
        this.adView = adView;
        this.listener = listener;
    }

    /**
     * Each override calls a different listener method; the listener must be a w00 or the cast
     * throws ClassCastException.
     */
    @Override
    public void o0(){
        ((w00) listener).g();
    }

    @Override
    public void k0(){
        ((w00) listener).a();
    }
}
