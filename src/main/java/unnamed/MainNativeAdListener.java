/*
 * Puts each native ad loaded for MainamylActivity into the given FrameLayout and keeps the
 * activity's loadedAd pointing at the ad now on screen.
 */
package unnamed;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lantalor.funsurgery.babyhippo.dental_care.MainamylActivity;

public class MainNativeAdListener extends MaxNativeAdListener {
    public final MainamylActivity activity;
    public final FrameLayout nativeAdLayout;

    public MainNativeAdListener(MainamylActivity activity, FrameLayout nativeAdLayout) {
        this.activity = activity;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The previous native ad is destroyed before the new one takes its place.
        if (activity.loadedAd != null) {
            activity.nativeAdLoader.destroy(activity.loadedAd);
        }
        // Storing the ad on the activity lets the next load destroy it before the replacement is
        // shown.
        activity.loadedAd = ad;
        // Clearing the layout keeps exactly one ad view in it.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(nativeAdView);
    }
}
