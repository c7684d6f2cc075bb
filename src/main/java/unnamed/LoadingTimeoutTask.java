/*
 * Closes the main activity's loading dialog if it is still showing when this runs.
 */
package unnamed;

import com.lantalor.funsurgery.babyhippo.dental_care.MainamylActivity;

public class LoadingTimeoutTask implements Runnable {
    public final MainamylActivity activity;

    public LoadingTimeoutTask(MainamylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // No ad has dismissed the loading dialog in time.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
