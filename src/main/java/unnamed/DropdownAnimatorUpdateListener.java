/*
 * Sets each animated value on the provider's end icon as its alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

public class DropdownAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExposedDropdownMenuProvider provider;

    public DropdownAnimatorUpdateListener(ExposedDropdownMenuProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The end icon fades with the animation.
        provider.endIconView.setAlpha((Float) animation.getAnimatedValue());
    }
}
