/*
 * Toggles the provider's dropdown for the given AutoCompleteTextView when a touch on it is
 * released.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownTouchListener implements View.OnTouchListener {
    public final ExposedDropdownMenuProvider provider;
    public final AutoCompleteTextView dropdown;

    public DropdownTouchListener(ExposedDropdownMenuProvider provider, AutoCompleteTextView dropdown) {
        this.provider = provider;
        this.dropdown = dropdown;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A touch that ends on the field shows or hides the list; the field still gets the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ExposedDropdownMenuProvider.toggleDropdown(provider, dropdown);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
