/*
 * On a click, enables the dialog's confirm button only when its selector is complete, flips the
 * toggle button, refreshes that button's description to match its new state, then shows the
 * picker.
 */
package unnamed;

import android.view.View;

public class DropdownClickListener implements View.OnClickListener {
	
	public final PickerDialog owner;
	
	public DropdownClickListener(PickerDialog owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.confirmButton.setEnabled(owner.selector.isComplete());
		this.owner.toggleButton.toggle();
		owner.updateToggleDescription(owner.toggleButton);
		this.owner.showPicker();
	}
}
