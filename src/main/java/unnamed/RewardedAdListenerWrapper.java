/*
 * Connects Google's rewarded ad callbacks to the Unity SCAR handler. The load callback stores the
 * loaded ad in the shared RewardedAdWrapper before telling the handler. The reward listener passes
 * only the event on and drops the RewardItem.
 */
package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/** Keeps the loaded ad in its wrapper and forwards the load and the reward to the Unity handler. */
public class RewardedAdListenerWrapper {
    public final ScarRewardedAdHandler handler;
    public final RewardedAdWrapper wrapper;

    public final RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            // The ad is stored before handler.onAdLoaded, so any code the handler runs can already
            // find it in the wrapper.
            wrapper.ad = rewardedAd;
            handler.onAdLoaded();
        }
    };

    public final OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem reward) {
            handler.onUserEarnedReward();
        }
    };

    public RewardedAdListenerWrapper(ScarRewardedAdHandler handler, RewardedAdWrapper wrapper) {
        this.handler = handler;
        this.wrapper = wrapper;
    }
}
