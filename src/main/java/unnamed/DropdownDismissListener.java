/*
 * When the dropdown closes, records the current time on the provider and marks the popup inactive
 * through the provider's static setter.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final ExposedDropdownMenuProvider provider;

    public DropdownDismissListener(ExposedDropdownMenuProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onDismiss() {
        provider.lastDismissTime = System.currentTimeMillis();
        ExposedDropdownMenuProvider.setPopupActive(provider, false);
    }
}
