/*
 * Turns a TextInputLayout's end icon into a dropdown arrow for an AutoCompleteTextView field, and
 * keeps the popup, the arrow state and accessibility in step. initialize builds the popup
 * backgrounds and the end icon with its click handler, registers the attach and icon-change
 * listeners, and creates the fade animators; toggleDropdown and setPopupActive use those
 * animators, so initialize must run first. On attach, editTextAttachedListener styles the field
 * and installs the touch, focus, dismiss and text listeners, and endIconChangedListener removes
 * them when the icon changes away from the dropdown. toggleDropdown reads the shared flags
 * dropdownPopupShowing and dropdownPopupActive and the field lastDismissTime to decide whether a
 * tap opens or closes the popup.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;

public class ExposedDropdownMenuProvider extends EndIconDelegate {
	/**
	 * Evaluated once at class load. It gates the ripple backgrounds, the dismiss listener and the
	 * animated arrow path.
	 */
	public static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	public final TextWatcher textWatcher = new SimpleTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			// Throws if the layout's EditText is not an AutoCompleteTextView.
			final AutoCompleteTextView dropdown = castToAutoCompleteTextView(ExposedDropdownMenuProvider.super.textInputLayout.getEditText());
			if (
				ExposedDropdownMenuProvider.this.accessibilityManager.isTouchExplorationEnabled()
					&& ExposedDropdownMenuProvider.isEditable(dropdown)
					&& !ExposedDropdownMenuProvider.this.endIconView.hasFocus()
			) {
				dropdown.dismissDropDown();
			}

			// Posting defers the read to a later pass of the UI thread's queue, so the popup state
			// is sampled after this callback has returned.
			dropdown.post(
				new Runnable() {
					@Override
					public void run() {
						boolean isPopupShowing = dropdown.isPopupShowing();
						ExposedDropdownMenuProvider.setPopupActive(
							ExposedDropdownMenuProvider.this,
							isPopupShowing
						);
						// Both flags are set from what the popup actually shows, so the next
						// toggleDropdown starts from the real state.
						ExposedDropdownMenuProvider.this.dropdownPopupShowing = isPopupShowing;
					}
				});
		}
	};

	public final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// The end icon's activated state mirrors focus. On losing focus, the popup is marked
			// inactive and not showing, so the next tap opens it again.
			ExposedDropdownMenuProvider.super.textInputLayout.setEndIconActivated(hasFocus);
			if (!hasFocus) {
				ExposedDropdownMenuProvider.setPopupActive(ExposedDropdownMenuProvider.this, false);
				ExposedDropdownMenuProvider.this.dropdownPopupShowing = false;
			}
		}
	};
	public final TextInputLayout.AccessibilityDelegate accessibilityDelegate =
		new TextInputLayout.AccessibilityDelegate(super.textInputLayout) {
			@Override
			public void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfoCompat info) {
				super.onInitializeAccessibilityNodeInfo(host, info);
				// Non-editable fields report the Spinner class, so accessibility services announce
				// them as a spinner rather than a text field.
				if (!ExposedDropdownMenuProvider.isEditable(ExposedDropdownMenuProvider.super.textInputLayout.getEditText())) {
					info.setClassName(Spinner.class.getName());
				}

				if (info.isShowingHintText()) {
					info.setHintText(null);
				}
			}

			@Override
			public void onPopulateAccessibilityEvent(View host, @NonNull AccessibilityEvent event) {
				super.onPopulateAccessibilityEvent(host, event);
				AutoCompleteTextView dropdown = castToAutoCompleteTextView(ExposedDropdownMenuProvider.super.textInputLayout.getEditText());
				// While touch exploration is on, a click on a non-editable field toggles the popup
				// the same way an end-icon tap does.
				if (
					event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED
						&& ExposedDropdownMenuProvider.this.accessibilityManager.isTouchExplorationEnabled()
						&& !ExposedDropdownMenuProvider.isEditable(ExposedDropdownMenuProvider.super.textInputLayout.getEditText())
				) {
					ExposedDropdownMenuProvider.toggleDropdown(ExposedDropdownMenuProvider.this, dropdown);
				}
			}
		};
	public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener = new TextInputLayout.OnEditTextAttachedListener() {
		@Override
		public void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
			AutoCompleteTextView autoCompleteTextView = castToAutoCompleteTextView(textInputLayout.getEditText());
			// Popup background follows the box background mode
			if (IS_LOLLIPOP) {
				// Outline boxes get popupBackground, which is rounded on all corners. Filled boxes
				// get the state list, whose shape depends on whether the popup sits above the
				// anchor.
				int boxBackgroundMode = ExposedDropdownMenuProvider.super.textInputLayout.getBoxBackgroundMode();
				if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
					autoCompleteTextView.setDropDownBackgroundDrawable(ExposedDropdownMenuProvider.this.popupBackground);
				} else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
					autoCompleteTextView.setDropDownBackgroundDrawable(ExposedDropdownMenuProvider.this.dropdownPopupBackground);
				}
			}

			// Non-editable fields get a ripple on their box background
			if (autoCompleteTextView.getKeyListener() == null) {
				int boxBackgroundMode = ExposedDropdownMenuProvider.super.textInputLayout.getBoxBackgroundMode();
				// The layout's own box background is not public: one of its shape and colour stands in.
				MaterialShapeDrawable boxBackground = new MaterialShapeDrawable(ExposedDropdownMenuProvider.super.textInputLayout.getShapeAppearanceModel());
				boxBackground.setFillColor(ColorStateList.valueOf(ExposedDropdownMenuProvider.super.textInputLayout.getBoxBackgroundColor()));
				int highlightColor = MaterialColors.getColor(autoCompleteTextView, R.attr.colorControlHighlight);
				// A ColorStateList uses the first state set that matches, so pressed must come
				// before the empty set, which matches every state. Index 0 is the pressed colour
				// and index 1 is the fallback.
				int[][] states = {{android.R.attr.state_pressed}, new int[0]};
				if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
					int surfaceColor = MaterialColors.getColor(autoCompleteTextView, com.lantalor.funsurgery.babyhippo.dental_care.R.attr.colorSurface);
					MaterialShapeDrawable rippleBackground = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
					// The pressed colour is the control highlight layered over the surface colour
					// at 10% opacity.
					int pressedColor = MaterialColors.layer(highlightColor, surfaceColor, 0.1F);
					// A transparent fill when not pressed, so the ripple layer shows only on
					// press.
					int[] rippleColors = {pressedColor, 0};
					rippleBackground.setFillColor(new ColorStateList(states, rippleColors));
					LayerDrawable editTextBackground;
					if (IS_LOLLIPOP) {
						rippleBackground.setTint(surfaceColor);
						int[] colors = {pressedColor, surfaceColor};
						ColorStateList rippleColorList = new ColorStateList(states, colors);
						MaterialShapeDrawable mask = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
						// Opaque, so the mask covers the whole shape.
						mask.setTint(Color.WHITE);
						// Layers draw in array order, so the ripple is painted first and the box
						// background on top of it.
						Drawable[] layers = {new RippleDrawable(rippleColorList, rippleBackground, mask), boxBackground};
						editTextBackground = new LayerDrawable(layers);
					} else {
						Drawable[] layers = {rippleBackground, boxBackground};
						editTextBackground = new LayerDrawable(layers);
					}
					ViewCompat.setBackground(autoCompleteTextView, editTextBackground);
				} else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
					int boxBackgroundColor = ExposedDropdownMenuProvider.super.textInputLayout.getBoxBackgroundColor();
					// The same pressed blend, here layered over the box colour; the unpressed
					// state keeps the plain box colour.
					int[] colors = {MaterialColors.layer(highlightColor, boxBackgroundColor, 0.1F), boxBackgroundColor};
					if (IS_LOLLIPOP) {
						ColorStateList rippleColorList = new ColorStateList(states, colors);
						// The box background serves both as the ripple's content and as its mask,
						// so the ripple stays inside the box shape.
						ViewCompat.setBackground(autoCompleteTextView, new RippleDrawable(rippleColorList, boxBackground, boxBackground));
					} else {
						MaterialShapeDrawable rippleBackground = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
						rippleBackground.setFillColor(new ColorStateList(states, colors));
						Drawable[] layers = {boxBackground, rippleBackground};
						LayerDrawable editTextBackground = new LayerDrawable(layers);
						// Padding is saved before the background is set and restored after it,
						// because setting a background can replace the view's padding with the
						// drawable's padding.
						int paddingStart = ViewCompat.getPaddingStart(autoCompleteTextView);
						int paddingTop = autoCompleteTextView.getPaddingTop();
						int paddingEnd = ViewCompat.getPaddingEnd(autoCompleteTextView);
						int paddingBottom = autoCompleteTextView.getPaddingBottom();
						ViewCompat.setBackground(autoCompleteTextView, editTextBackground);
						ViewCompat.setPaddingRelative(autoCompleteTextView, paddingStart, paddingTop, paddingEnd, paddingBottom);
					}
				}
			}

			// Touch, focus and dismiss listeners are attached here and removed again in
			// endIconChangedListener.
			autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(ExposedDropdownMenuProvider.this, autoCompleteTextView));
			autoCompleteTextView.setOnFocusChangeListener(ExposedDropdownMenuProvider.this.focusChangeListener);
			if (IS_LOLLIPOP) {
				autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(ExposedDropdownMenuProvider.this));
			}
			autoCompleteTextView.setThreshold(0);
			// Removing before adding keeps a repeated attach from registering the same watcher
			// twice.
			autoCompleteTextView.removeTextChangedListener(ExposedDropdownMenuProvider.this.textWatcher);
			autoCompleteTextView.addTextChangedListener(ExposedDropdownMenuProvider.this.textWatcher);
			// The end icon is made checkable because the pre-Lollipop path toggles it directly.
			// The error icon is cleared here.
			textInputLayout.setEndIconCheckable(true);
			textInputLayout.setErrorIconDrawable(null);
			if (!isEditable(autoCompleteTextView)) {
				// The end icon is hidden from accessibility on non-editable fields.
				ViewCompat.setImportantForAccessibility(ExposedDropdownMenuProvider.this.endIconView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
			}

			textInputLayout.setTextInputAccessibilityDelegate(ExposedDropdownMenuProvider.this.accessibilityDelegate);
			textInputLayout.setEndIconVisible(true);
		}
	};
	@SuppressLint({"ClickableViewAccessibility"})
	public final TextInputLayout.OnEndIconChangedListener endIconChangedListener =
		new TextInputLayout.OnEndIconChangedListener() {
			@Override
			public void onEndIconChanged(@NonNull TextInputLayout textInputLayout, int previousIcon) {
				// The cast is unchecked here, unlike castToAutoCompleteTextView, so a field of
				// another type throws ClassCastException.
				final AutoCompleteTextView dropdown = (AutoCompleteTextView) textInputLayout.getEditText();
				// Only a change away from the dropdown icon detaches; other changes and a missing EditText are ignored.
				if (dropdown != null && previousIcon == TextInputLayout.END_ICON_DROPDOWN_MENU) {
					dropdown.post(
						new Runnable() {
							@Override
							public void run() {
								// The watcher is removed on a later UI-thread pass, not within
								// this callback.
								dropdown.removeTextChangedListener(ExposedDropdownMenuProvider.this.textWatcher);
							}
						});
					// The focus listener is cleared only while it is still this provider's own
					// listener, so a listener installed by other code is left in place.
					if (dropdown.getOnFocusChangeListener() == focusChangeListener) {
						dropdown.setOnFocusChangeListener(null);
					}

					dropdown.setOnTouchListener(null);
					if (ExposedDropdownMenuProvider.IS_LOLLIPOP) {
						dropdown.setOnDismissListener(null);
					}
				}
			}
		};
	/**
	 * Chooses the popup shape by anchor state: rounded on all corners above the anchor, square on
	 * top otherwise. Set in initialize.
	 */
	public StateListDrawable dropdownPopupBackground;
	public MaterialShapeDrawable popupBackground;
	/**
	 * Holds the popup state sampled after a text change or a focus loss. toggleDropdown consumes
	 * it and clears it.
	 */
	public boolean dropdownPopupShowing = false;
	/**
	 * Whether the arrow and the popup are currently treated as open. It is flipped by
	 * toggleDropdown and by setPopupActive.
	 */
	public boolean dropdownPopupActive = false;
	/**
	 * Starts at Long.MAX_VALUE, so before the first dismiss, now minus this value is negative.
	 */
	public long lastDismissTime = Long.MAX_VALUE;
	@Nullable
	public AccessibilityManager accessibilityManager;
	/**
	 * Both animators stay null until initialize runs.
	 */
	public ValueAnimator fadeInAnimator;
	public ValueAnimator fadeOutAnimator;

	public ExposedDropdownMenuProvider(@NonNull TextInputLayout textInputLayout) {
		super(textInputLayout);
	}

	/**
	 * A null EditText also fails the instanceof check, so it throws the same RuntimeException.
	 */
	public static AutoCompleteTextView castToAutoCompleteTextView(EditText editText) {
		if (!(editText instanceof AutoCompleteTextView)) {
			throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
		}
		return (AutoCompleteTextView) editText;
	}

	public static boolean isEditable(EditText editText) {
		// A field counts as editable when it has a KeyListener. A null EditText throws
		// NullPointerException.
		return editText.getKeyListener() != null;
	}

	public static void setPopupActive(ExposedDropdownMenuProvider provider, boolean active) {
		// The method acts only on a change of state, so calling it again with the same value does
		// not restart any animation.
		if (provider.dropdownPopupActive != active) {
			provider.dropdownPopupActive = active;
			provider.fadeInAnimator.cancel();
			provider.fadeOutAnimator.start();
		}
	}

	public static void toggleDropdown(ExposedDropdownMenuProvider exposedMenu, AutoCompleteTextView dropdown) {
		// A missing EditText makes the tap do nothing.
		if (dropdown == null) {
			return;
		}

		if (exposedMenu.isDismissedRecently()) {
			exposedMenu.dropdownPopupShowing = false;
		}

		// A popup that was just showing only clears the flag instead of toggling
		if (exposedMenu.dropdownPopupShowing) {
			exposedMenu.dropdownPopupShowing = false;
			return;
		}

		// On Lollipop and later, the state flips through setPopupActive and its animators. Earlier
		// versions flip the flag and toggle the checkable end icon directly.
		if (IS_LOLLIPOP) {
			setPopupActive(exposedMenu, !exposedMenu.dropdownPopupActive);
		} else {
			exposedMenu.dropdownPopupActive = !exposedMenu.dropdownPopupActive;
			exposedMenu.endIconView.toggle();
		}

		if (exposedMenu.dropdownPopupActive) {
			// Focus is requested first, so the field is focused and the focus listener has
			// activated the end icon when the popup appears.
			dropdown.requestFocus();
			dropdown.showDropDown();
		} else {
			dropdown.dismissDropDown();
		}
	}

	@Override
	public void initialize() {
		// getDimensionPixelOffset truncates each dimension to whole pixels before it is widened to
		// float.
		float cornerRadius = context
			.getResources()
			.getDimensionPixelOffset(com.lantalor.funsurgery.babyhippo.dental_care.R.dimen.mtrl_shape_corner_size_small_component);
		float popupElevation = context
			.getResources()
			.getDimensionPixelOffset(com.lantalor.funsurgery.babyhippo.dental_care.R.dimen.mtrl_exposed_dropdown_menu_popup_elevation);
		int verticalPadding = context
			.getResources()
			.getDimensionPixelOffset(com.lantalor.funsurgery.babyhippo.dental_care.R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding);
		MaterialShapeDrawable popup = createPopupBackground(cornerRadius,
			cornerRadius,
			popupElevation, verticalPadding);
		// Zero top radius and rounded bottom corners: the variant drawn below the anchor, joined
		// to the field.
		MaterialShapeDrawable dropdownPopup =
			createPopupBackground(0.0F, cornerRadius, popupElevation, verticalPadding);
		popupBackground = popup;
		dropdownPopupBackground = new StateListDrawable();
		// The state with the specific entry is listed first, so the empty set acts only as the
		// fallback when the popup is not above the anchor.
		dropdownPopupBackground.addState(new int[]{android.R.attr.state_above_anchor}, popup);
		dropdownPopupBackground.addState(new int[0], dropdownPopup);
		int endIconRes = IS_LOLLIPOP ?
			com.lantalor.funsurgery.babyhippo.dental_care.R.drawable.mtrl_dropdown_arrow
			: com.lantalor.funsurgery.babyhippo.dental_care.R.drawable.mtrl_ic_arrow_drop_down;
		textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, endIconRes));
		textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(
			com.lantalor.funsurgery.babyhippo.dental_care.R.string.exposed_dropdown_menu_content_description));
		// A tap on the end icon toggles the popup for the current EditText. A null EditText passes
		// the cast and is then ignored by toggleDropdown.
		textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AutoCompleteTextView editText =
					(AutoCompleteTextView) ExposedDropdownMenuProvider.super.textInputLayout.getEditText();
				toggleDropdown(ExposedDropdownMenuProvider.this, editText);
			}
		});
		textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
		textInputLayout.addOnEndIconChangedListener(endIconChangedListener);
		// Fade-in runs linearly from 0 to 1 over 67 ms, and fade-out runs from 1 to 0 over 50 ms.
		// Both report through DropdownAnimatorUpdateListener, and only fade-out also gets
		// DropdownAnimatorListener.
		ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0F, 1.0F);
		TimeInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;
		fadeIn.setInterpolator(interpolator);
		fadeIn.setDuration(67);
		fadeIn.addUpdateListener(new DropdownAnimatorUpdateListener(this));
		fadeInAnimator = fadeIn;
		ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0F, 0.0F);
		fadeOut.setInterpolator(interpolator);
		fadeOut.setDuration(50);
		fadeOut.addUpdateListener(new DropdownAnimatorUpdateListener(this));
		fadeOutAnimator = fadeOut;
		fadeOut.addListener(new DropdownAnimatorListener(this));
		accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
	}

	@Override
	public boolean isSupported(int endIconId) {
		// Any non-zero icon id is accepted.
		return endIconId != 0;
	}

	/**
	 * For example, createPopupBackground(0, r, e, p) gives square top corners, bottom corners of
	 * radius r, elevation e, and p pixels of padding above and below.
	 */
	public final MaterialShapeDrawable createPopupBackground(
		float topCornersRadius, float bottomCornersRadius, float popupElevation, int verticalPadding) {
		ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
		builder.setTopLeftCornerSize(new FixedCornerSize(topCornersRadius));
		builder.setTopRightCornerSize(new FixedCornerSize(topCornersRadius));
		builder.setBottomLeftCornerSize(new FixedCornerSize(bottomCornersRadius));
		builder.setBottomRightCornerSize(new FixedCornerSize(bottomCornersRadius));
		ShapeAppearanceModel dropdownPopupShapeAppearanceModel = builder.build();
		String tag = MaterialShapeDrawable.class.getSimpleName();
		int surfaceColor =
			MaterialColors.getColor(context, com.lantalor.funsurgery.babyhippo.dental_care.R.attr.colorSurface, tag);
		MaterialShapeDrawable popupDrawable =
			new MaterialShapeDrawable();
		// The elevation overlay is initialised before the elevation is set, so the surface fill
		// can take the overlay for that elevation.
		popupDrawable.initializeElevationOverlay(context);
		popupDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));
		// The elevation is set only when it differs from the drawable's current value.
		if (popupDrawable.getElevation() != popupElevation) {
			popupDrawable.setElevation(popupElevation);
		}
		popupDrawable.setShapeAppearanceModel(dropdownPopupShapeAppearanceModel);
		// Padding is vertical only; the start and end padding stay 0.
		popupDrawable.setPadding(0, verticalPadding, 0, verticalPadding);
		return popupDrawable;
	}

	@Override
	public boolean shouldTintIconOnError() {
		return true;
	}

	public final boolean isDismissedRecently() {
		// elapsed = now minus lastDismissTime. The result is true when elapsed is negative, as
		// before any dismiss, or when elapsed exceeds 300 ms. For example, 100 ms after a dismiss
		// gives false.
		long timeSinceDismiss = (System.currentTimeMillis() - lastDismissTime);
		return timeSinceDismiss < 0L || timeSinceDismiss > 300L;
	}
}
