// Stand-in for the AppLovin MAX SDK's interstitial (an ad service, not served): each load fills with a
// placeholder ad, unless AppLovinSdk.failAdLoads is set; a shown ad reports displayed then hidden, as a
// user closing it, and is used up until the next load. A destroyed ad calls back no more.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd ad;
    private boolean destroyed;

    /**
     * The activity is dropped here; the real interstitial keeps it for showing.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            ad = AppLovinSdk.failAdLoads ? null : () -> MaxAdFormat.INTERSTITIAL;
            if (ad == null) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {});
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        main.post(() -> {
            if (destroyed) {
                return;
            }
            if (shown == null) {
                listener.onAdDisplayFailed(null, new MaxError() {});
            } else {
                listener.onAdDisplayed(shown);
                listener.onAdHidden(shown);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ad = null;
    }
}
