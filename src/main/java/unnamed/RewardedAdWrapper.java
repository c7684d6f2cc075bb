/*
 * Wraps a rewarded ad. The constructor installs a listener wrapper built from the handler. loadAd
 * starts a static load with the wrapper's load callback, and show displays the ad with the
 * wrapper's reward listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedAdWrapper extends ScarAdBase<RewardedAd> {
   public RewardedAdWrapper(Context context, QueryInfoHolder queryInfo, ScarAdMetadata adMetadata, AdsErrorHandler errorHandler, ScarRewardedAdHandler handler) {
      super(context, adMetadata, queryInfo, errorHandler);
      super.listenerWrapper = new RewardedAdListenerWrapper(handler, this);
   }

   @Override
   public void loadAd(AdRequest adRequest, ScarLoadListener loadListener) {
      // Results of the load arrive through the wrapper's loadCallback.
      RewardedAd.load(super.context, super.adMetadata.adUnitId, adRequest, ((RewardedAdListenerWrapper)super.listenerWrapper).loadCallback);
   }

   @Override
   public void show(Activity activity) {
      // The ad is shown only once the base class's ad field is non-null. Otherwise a not-loaded
      // error goes to the error handler.
      if (super.ad != null) {
         super.ad.show(activity, ((RewardedAdListenerWrapper)super.listenerWrapper).rewardListener);
      } else {
         super.errorHandler.handleError(ScarAdError.notLoadedError(super.adMetadata));
      }
   }
}
