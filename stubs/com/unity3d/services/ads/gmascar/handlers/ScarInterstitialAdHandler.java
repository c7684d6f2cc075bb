// Stand-in for Unity Ads (an ad service, not served): where an interstitial's events go.
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarInterstitialAdHandler {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();
}
