/*
 * Holds one AdListener whose callbacks all reach the Unity SCAR handler. Only a successful load
 * also reaches loadListener, which can be replaced or cleared between loads.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/** Forwards the interstitial's callbacks to the Unity handler and to the current load listener. */
public class InterstitialAdListenerWrapper {
    public final InterstitialAd interstitialAd;
    public final ScarInterstitialAdHandler handler;
    public ScarLoadListener loadListener;

    /**
     * The anonymous listener reads handler and loadListener when each callback runs, so a
     * loadListener assigned after construction still gets called.
     */
    public final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            handler.onAdLoaded();
            // loadListener is optional; when it is null it is skipped, and the handler has already
            // been told.
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
        }

        @Override
        public void onAdOpened() {
            handler.onAdOpened();
        }

        @Override
        public void onAdClosed() {
            handler.onAdClosed();
        }
    };

    public InterstitialAdListenerWrapper(InterstitialAd interstitialAd, ScarInterstitialAdHandler handler) {
        this.interstitialAd = interstitialAd;
        this.handler = handler;
    }
}
