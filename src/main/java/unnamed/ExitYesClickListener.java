/*
 * Confirms the exit: it closes the dialog, sets the activity's exitDialogEnabled flag, then calls
 * onBackPressed again. This order matters, because the flag must be set before onBackPressed runs.
 */
package unnamed;

import android.view.View;

import com.lantalor.funsurgery.babyhippo.dental_care.MainamylActivity;

public class ExitYesClickListener implements View.OnClickListener {
    public final MainamylActivity activity;

    public ExitYesClickListener(MainamylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        // With the exit confirmed, onBackPressed leaves the app.
        activity.exitDialogEnabled = true;
        activity.onBackPressed();
    }
}
