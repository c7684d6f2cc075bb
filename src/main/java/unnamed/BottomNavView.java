package unnamed;

import androidx.annotation.Nullable;

import com.google.android.material.navigation.NavigationBarView;

public class BottomNavView extends NavigationBarView {
	
	@Override
	public int getMaxItemCount() {
		// Fixed upper limit on menu items for this view.
		return 5;
	}
	
	public void setItemHorizontalTranslationEnabled(boolean horizontalTranslationEnabled) {
		BottomNavMenuView menuView = (BottomNavMenuView) this.getMenuView();
		// Acts only when the value actually changes.
		if (menuView.itemHorizontalTranslationEnabled != horizontalTranslationEnabled) {
			menuView.setItemHorizontalTranslationEnabled(horizontalTranslationEnabled);
			this.getPresenter();
			// Always ends in a NullPointerException once the value changes
			throw null;
		}
	}

	@Deprecated
	public void setOnNavigationItemReselectedListener(
		@Nullable BottomNavView.OnNavigationItemReselectedListener listener
	) {
		// Deprecated alias kept for old callers; it forwards to the newer reselect setter.
		this.setOnItemReselectedListener(listener);
	}

	@Deprecated
	public void setOnNavigationItemSelectedListener(
		@Nullable BottomNavView.OnNavigationItemSelectedListener listener
	) {
		// Deprecated alias that forwards to the newer select setter.
		this.setOnItemSelectedListener(listener);
	}

	@Deprecated
	public interface OnNavigationItemReselectedListener extends NavigationBarView.a {
	}

	@Deprecated
	public interface OnNavigationItemSelectedListener extends NavigationBarView.b {
	}
}
