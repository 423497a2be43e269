/*
 * Drives the tab bar's vertical slide. On each animator frame it moves the navigator's tab bar
 * between two Y translations, then has the host fragment reapply its current offset and background
 * blend so the content follows the bar. Frames whose animated value is not a Float are ignored.
 */
package com.mimezo.tabbar;

import android.animation.ValueAnimator;

import com.mimezo.tasks2.AndroidUtilities;
import kotlin.jvm.internal.Intrinsics;

public final class TabBarSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabNavigator navigator;
    public final float startY;
    public final float endY;
    public final SlideFragment host;

    /**
     * startY and endY are the translations at the animator's start and end values; the host is the
     * fragment whose layout tracks the bar.
     */
    public TabBarSlideListener(TabNavigator tabNavigator, float f, float f2, SlideFragment slideFragment) {
        this.navigator = tabNavigator;
        this.startY = f;
        this.endY = f2;
        this.host = slideFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (f != null) {
            float floatValue = f.floatValue();
            TabNavigator tabNavigator = this.navigator;
            // Interpolates between startY and endY using the animator's current value.
            tabNavigator.tabBarView.setTranslationY(AndroidUtilities.lerp(this.startY, this.endY, floatValue));
            // The navigator's animating flag is read again on every frame, so the host always sees
            // the current state rather than the state when the animation began.
            boolean z = tabNavigator.animating;
            SlideFragment slideFragment = this.host;
            // The offset is reapplied after the bar has moved, so the fragment lays out against
            // the bar's new translation.
            slideFragment.setOffset(slideFragment.getCurrentOffset(), z);
            slideFragment.setBackgroundBlend(slideFragment.getLayoutState());
        }
    }
}
