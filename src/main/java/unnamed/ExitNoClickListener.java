/*
 * Closes MainamylActivity's exit dialog without touching exitDialogEnabled, so the activity stays
 * open.
 */
package unnamed;

import android.view.View;

import com.lantalor.funsurgery.babyhippo.dental_care.MainamylActivity;

public class ExitNoClickListener implements View.OnClickListener {
    public final MainamylActivity activity;

    public ExitNoClickListener(MainamylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
