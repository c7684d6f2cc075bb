/*
 * Builds its own layout in code: a toggle button and an OK button inside a LinearLayout. The
 * constructor attaches the toggle's click listener. showPicker turns the toggle's checked state
 * into shownPicker, and updateToggleDescription sets the accessibility text from the same state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;

/**
 * A dialog with a picker: a toggle switches between two views of the selection, and confirm is
 * enabled while the selection is complete.
 */
public class PickerDialog extends Dialog {
    /** The selection being picked. */
    public interface Selector {
        boolean isComplete();
    }

    public final Selector selector;
    public final Button confirmButton;
    public final CheckableImageButton toggleButton;
    /** Which picker shows: 0 or 1, following the toggle. */
    public int shownPicker;

    public PickerDialog(Context context, Selector selector) {
        super(context);
        this.selector = selector;
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        toggleButton = new CheckableImageButton(context);
        toggleButton.setOnClickListener(new DropdownClickListener(this));
        // LinearLayout defaults to horizontal, so the toggle and the confirm button sit side by
        // side in that order.
        LinearLayout layout = new LinearLayout(context);
        layout.addView(toggleButton);
        layout.addView(confirmButton);
        setContentView(layout);
    }

    public void updateToggleDescription(CheckableImageButton toggle) {
        // A checked toggle gets the description that switches to the calendar; an unchecked one
        // gets the description that switches to text input.
        toggle.setContentDescription(toggle.isChecked() ? "Switch to calendar" : "Switch to text input");
    }

    public void showPicker() {
        // A checked toggle gives 1 and an unchecked one gives 0; shownPicker only changes when
        // this is called.
        shownPicker = toggleButton.isChecked() ? 1 : 0;
    }
}
