// Stand-in for Unity Ads (an ad service, not served): where a rewarded ad's events go.
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarRewardedAdHandler {
    void onAdLoaded();

    void onUserEarnedReward();
}
