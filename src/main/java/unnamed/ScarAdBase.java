/*
 * Base class for an ad of type T that subclasses load with an AdRequest and a load listener and
 * show in an activity. The context, the ad unit metadata and the error handler are fixed at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * T is the type of the loaded ad held in the ad field.
 */
public abstract class ScarAdBase<T> {
    public final Context context;
    public final ScarAdMetadata adMetadata;
    public final AdsErrorHandler errorHandler;
    public Object listenerWrapper;
    /** The loaded ad, null until a load succeeds. */
    public T ad;

    public ScarAdBase(Context context, ScarAdMetadata adMetadata, QueryInfoHolder queryInfo, AdsErrorHandler errorHandler) {
        this.context = context;
        this.adMetadata = adMetadata;
        this.errorHandler = errorHandler;
    }

    public abstract void loadAd(AdRequest adRequest, ScarLoadListener loadListener);

    public abstract void show(Activity activity);
}
