// Stand-in for the AppLovin MAX SDK's native ad loader (an ad service, not served): each load fills
// with a placeholder native ad view, unless AppLovinSdk.failAdLoads is set or the loader is destroyed.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (AppLovinSdk.failAdLoads) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {});
            } else {
                MaxAd ad = () -> MaxAdFormat.NATIVE;
                listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
            }
        });
    }

    /**
     * Empty here, while the MAX loader frees the given native ad.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
    }
}
