/*
 * Copies the assets of a custom native ad, cast to su, into public fields, once, in the
 * constructor. Each asset except images and icon comes from a separate remote call on the ad's a
 * field, each in its own try block. A RemoteException is passed to o80.d and nulls only that
 * field, so the other assets are still read. Images and icon are copied straight from the ad's b
 * and c fields.
 */
package ads3;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import qa.o_2;

import sa.g_2;

import wb.o80;
import wb.su;

public final class NativeAdData {
    public String headline;
    public List images;
    public String body;
    public sa.c_2 icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public o_2 mediaView;
    public Object mediaContent;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
    /**
     * Starts as an empty Bundle rather than null; the constructor never adds to it.
     */
    public Bundle extras = new Bundle();

    public NativeAdData(g_2 nativeAd) {
        su customNativeAd = (su) nativeAd;

        String headline;
        try {
            headline = customNativeAd.a.q();
        } catch (RemoteException e) {
            o80.d("", e);
            headline = null;
        }
        this.headline = headline;

        this.images = customNativeAd.b;

        String body;
        try {
            body = customNativeAd.a.m();
        } catch (RemoteException e) {
            o80.d("", e);
            body = null;
        }
        this.body = body;

        this.icon = customNativeAd.c;

        String callToAction;
        try {
            callToAction = customNativeAd.a.i();
        } catch (RemoteException e) {
            o80.d("", e);
            callToAction = null;
        }
        this.callToAction = callToAction;

        String advertiser;
        try {
            advertiser = customNativeAd.a.l();
        } catch (RemoteException e) {
            o80.d("", e);
            advertiser = null;
        }
        this.advertiser = advertiser;

        Double starRatingValue;
        try {
            double starRating = customNativeAd.a.b();
            // A rating of -1.0 becomes null, so callers see no rating instead of -1. For example,
            // 4.5 stays 4.5 and -1.0 becomes null.
            starRatingValue = starRating == -1.0 ? null : starRating;
        } catch (RemoteException e) {
            o80.d("", e);
            starRatingValue = null;
        }
        this.starRating = starRatingValue;

        String store;
        try {
            store = customNativeAd.a.u();
        } catch (RemoteException e) {
            o80.d("", e);
            store = null;
        }
        this.store = store;

        String price;
        try {
            price = customNativeAd.a.o();
        } catch (RemoteException e) {
            o80.d("", e);
            price = null;
        }
        this.price = price;

        Object mediaContent;
        try {
            ub.a_2 wrapper = customNativeAd.a.k();
            // A null wrapper leaves mediaContent null; otherwise the wrapper is converted by
            // ub.b_2.m1.
            mediaContent = wrapper != null ? ub.b_2.m1(wrapper) : null;
        } catch (RemoteException e) {
            o80.d("", e);
            mediaContent = null;
        }
        this.mediaContent = mediaContent;

        this.overrideClickHandling = true;
        this.overrideImpressionRecording = true;

        try {
            // a.d() is called twice, once for the check and once for the argument. If either call
            // throws, the exception is logged and mediaView is still assigned below.
            if (customNativeAd.a.d() != null) {
                customNativeAd.d.a(customNativeAd.a.d());
            }
        } catch (RemoteException e) {
            o80.d("Exception occurred while getting video controller", e);
        }
        this.mediaView = customNativeAd.d;
     }
}
