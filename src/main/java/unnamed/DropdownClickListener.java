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
		PickerDialog owner = this.owner;
		// The confirm button follows the selector's completeness before the toggle flips.
		owner.confirmButton.setEnabled(owner.selector.isComplete());
		this.owner.toggleButton.toggle();
		PickerDialog owner1 = this.owner;
		// The description is updated after toggle, so it reflects the new state.
		owner1.updateToggleDescription(owner1.toggleButton);
		this.owner.showPicker();
	}
}
