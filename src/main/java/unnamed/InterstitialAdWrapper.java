/*
 * Wraps an interstitial ad from the mobile ads library. The constructor creates the ad for the
 * metadata's ad unit and pairs it with a listener wrapper around the handler. loadAd wires that
 * wrapper in and starts the load. show either displays the loaded ad or reports a not-loaded
 * error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class InterstitialAdWrapper extends ScarInterstitialAdBase {
	public InterstitialAd interstitialAd;
	public InterstitialAdListenerWrapper adHandlerWrapper;

	public InterstitialAdWrapper(Context context, QueryInfo queryInfo, ScarAdMetadata adMetadata, AdsErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
		super(context, adMetadata, queryInfo, errorHandler);
		interstitialAd = new InterstitialAd(super.context);
		interstitialAd.setAdUnitId(adMetadata.adUnitId);
		adHandlerWrapper = new InterstitialAdListenerWrapper(interstitialAd, scarInterstitialAdHandler);
	}

	@Override
	public void loadAd(ScarLoadListener adListener, AdRequest adRequest) {
		interstitialAd.setAdListener(adHandlerWrapper.adListener);
		// The load listener is stored before the load starts, so callbacks from this load find it
		// in place.
		adHandlerWrapper.loadListener = adListener;
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void show(Activity activity) {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			// A show before the load completes is reported through the shared error handler, not
			// thrown.
			errorHandler.handleError(ScarAdError.notLoadedError(adMetadata));
		}
	}
}
