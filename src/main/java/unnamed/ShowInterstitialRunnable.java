/*
 * Defers showing the controller's current ad on the given activity. currentAd is read when run
 * executes, not when the runnable is built, and must be non-null at that point.
 */
package unnamed;

import android.app.Activity;

public class ShowInterstitialRunnable implements Runnable {
    public final ScarAdController adWrapper;
    public final Activity activity;

    public ShowInterstitialRunnable(ScarAdController adWrapper, Activity activity) {
        this.adWrapper = adWrapper;
        this.activity = activity;
    }

    @Override
    public void run() {
        adWrapper.currentAd.show(activity);
    }
}
