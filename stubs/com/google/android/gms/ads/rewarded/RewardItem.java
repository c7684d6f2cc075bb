// Stand-in for Google Mobile Ads (an ad service, not served): a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
