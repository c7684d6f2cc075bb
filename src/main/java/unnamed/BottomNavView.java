/*
 * A bottom navigation bar built on the Material NavigationBarView. It passes the bottom-navigation
 * style attribute and default widget style to the base constructor, supplies a
 * BottomNavigationMenuView as the menu view, and caps the menu at five items. The deprecated
 * listener setters and interfaces route onto the base class's item-selected and item-reselected
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarView;

public class BottomNavView extends NavigationBarView {

	public BottomNavView(@NonNull Context context) {
		// Delegates with no attributes, so only the theme's bottomNavigationStyle and the default
		// widget style apply.
		this(context, null);
	}

	public BottomNavView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, R.attr.bottomNavigationStyle, R.style.Widget_Design_BottomNavigationView);
	}

	@Override
	@NonNull
	protected NavigationBarMenuView createNavigationBarMenuView(@NonNull Context context) {
		return new BottomNavigationMenuView(context);
	}
	
	@Override
	public int getMaxItemCount() {
		return 5;
	}
	
	public void setItemHorizontalTranslationEnabled(boolean horizontalTranslationEnabled) {
		// The cast holds because createNavigationBarMenuView builds a BottomNavigationMenuView.
		// The presenter refresh runs only when the flag actually changes, so repeated calls with
		// the same value do no extra work.
		BottomNavigationMenuView menuView = (BottomNavigationMenuView) this.getMenuView();
		if (menuView.isItemHorizontalTranslationEnabled() != horizontalTranslationEnabled) {
			menuView.setItemHorizontalTranslationEnabled(horizontalTranslationEnabled);
			this.getPresenter().updateMenuView(false);
		}
	}

	@Deprecated
	public void setOnNavigationItemReselectedListener(
		@Nullable BottomNavView.OnNavigationItemReselectedListener listener
	) {
		this.setOnItemReselectedListener(listener);
	}

	@Deprecated
	public void setOnNavigationItemSelectedListener(
		@Nullable BottomNavView.OnNavigationItemSelectedListener listener
	) {
		this.setOnItemSelectedListener(listener);
	}

	@Deprecated
	public interface OnNavigationItemReselectedListener extends NavigationBarView.OnItemReselectedListener {
	}

	@Deprecated
	public interface OnNavigationItemSelectedListener extends NavigationBarView.OnItemSelectedListener {
	}
}
