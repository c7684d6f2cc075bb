/*
 * Chains the end icon's fade-out into its fade-in and copies the popup's state onto the icon in
 * between.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DropdownAnimatorListener extends AnimatorListenerAdapter {
    public final ExposedDropdownMenuProvider provider;

    public DropdownAnimatorListener(ExposedDropdownMenuProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Once faded out, the end icon takes the popup's state and fades back in.
        provider.endIconView.setChecked(provider.dropdownPopupActive);
        // fadeInAnimator lives on the provider, so the fade-in always begins once the fade-out
        // ends.
        provider.fadeInAnimator.start();
    }
}
