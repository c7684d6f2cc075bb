/*
 * Interstitial counterpart of ScarAdBase, with no stored ad and no type parameter. Its loadAd
 * takes the listener first and the request second, the reverse of ScarAdBase's order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public abstract class ScarInterstitialAdBase {
    public final Context context;
    public final ScarAdMetadata adMetadata;
    public final AdsErrorHandler errorHandler;

    public ScarInterstitialAdBase(Context context, ScarAdMetadata adMetadata, QueryInfo queryInfo, AdsErrorHandler errorHandler) {
        this.context = context;
        this.adMetadata = adMetadata;
        this.errorHandler = errorHandler;
    }

    public abstract void loadAd(ScarLoadListener loadListener, AdRequest adRequest);

    public abstract void show(Activity activity);
}
