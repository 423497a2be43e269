/*
 * Animates a horizontal swap between two tab screens. On each frame it blends the host fragment's
 * background between two colours and slides the outgoing and incoming views sideways by the
 * offset. The slide direction depends on whether the tab index rises and on RTL. The blend is
 * skipped while the host's updatesPaused flag is set, and the slide is skipped when either view is
 * null.
 */
package com.mimezo.tabbar;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.graphics.ColorBlend;
import com.mimezo.credential.FloatUtils;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import kotlin.jvm.internal.Intrinsics;

public final class TabBarSwipeListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final int endValue;
    public final int fromPosition;
    public final SlideFragment host;
    public final ViewGroup incomingView;
    /**
     * Moves the colour blend into the second half of the animation instead of the first.
     */
    public final boolean isLowerPosition;
    public final ViewGroup outgoingView;
    public final int startValue;
    public final int toPosition;

    public TabBarSwipeListener(ValueAnimator valueAnimator, SlideFragment slideFragment, boolean z, int i, int i2, ViewGroup viewGroup, ViewGroup viewGroup2, int i3, int i4, int i5) {
        this.animator = valueAnimator;
        this.host = slideFragment;
        this.isLowerPosition = z;
        this.startValue = i;
        this.endValue = i2;
        this.outgoingView = viewGroup;
        this.incomingView = viewGroup2;
        this.fromPosition = i3;
        this.toPosition = i4;
        // Horizontal distance in pixels that each view travels.
        this.offset = i5;
    }

    public final int offset;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        // Reads from the captured animator rather than the parameter; both refer to the same
        // animator when this listener is attached to it.
        Object animatedValue = this.animator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (f != null) {
            BaseFragment baseFragment = this.host;
            if (!baseFragment.updatesPaused) {
                // Blend fraction = clamp(2·f − (isLowerPosition ? 1 : 0), 0, 1). Without the shift
                // the colour finishes by halfway: f = 0.25 gives 0.5, and any f ≥ 0.5 gives 1.
                // With the shift it stays at 0 until halfway: f = 0.75 gives 0.5.
                baseFragment.setBackgroundBlend(ColorBlend.blend(FloatUtils.clamp((f.floatValue() * 2.0f) - (this.isLowerPosition ? 1.0f : 0.0f), 0.0f, 1.0f), this.startValue, this.endValue));
            }
            ViewGroup viewGroup = this.outgoingView;
            if (viewGroup != null) {
                ViewGroup viewGroup2 = this.incomingView;
                if (viewGroup2 != null) {
                    int i = this.fromPosition;
                    int i2 = this.toPosition;
                    int i3 = this.offset;
                    // True in LTR when fromPosition ≤ toPosition, or in RTL when fromPosition ≥
                    // toPosition. In that case the outgoing view slides from 0 to −offset and the
                    // incoming view from +offset to 0. The other case mirrors both directions.
                    if ((i <= i2 || LocaleController.isRTL) && (i >= i2 || !LocaleController.isRTL)) {
                        viewGroup.setTranslationX(AndroidUtilities.lerpOffset(f.floatValue(), 0, -i3));
                        viewGroup2.setTranslationX(AndroidUtilities.lerpOffset(f.floatValue(), i3, 0));
                    } else {
                        viewGroup.setTranslationX(AndroidUtilities.lerpOffset(f.floatValue(), 0, i3));
                        viewGroup2.setTranslationX(AndroidUtilities.lerpOffset(f.floatValue(), -i3, 0));
                    }
                }
            }
        }
    }
}
