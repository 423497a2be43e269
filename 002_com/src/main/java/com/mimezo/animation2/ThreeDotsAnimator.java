/*
 * Animates three Dot objects as six ValueAnimators started together in one AnimatorSet: each dot
 * fades in from 0 to 255 in turn, then all three fade back to 0 at once. Each value update goes to
 * AnimatorUpdateDispatcher2 along with its dot and this animator. The end of the set goes to
 * AnimationEndListener with the owner view.
 */
package com.mimezo.animation2;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.mimezo.tasks.AnimationEndListener;
import com.mimezo.tasks.AnimatorUpdateDispatcher2;
import com.mimezo.tasks.Dot;

import java.util.ArrayList;

public final class ThreeDotsAnimator {
    public final AnimatorSet animatorSet = new AnimatorSet();
    public final Dot[] dots = {new Dot(1), new Dot(1), new Dot(1)};
    public final ArrayList listeners = new ArrayList();
    public boolean running;

    public final ValueAnimator createAnimator(Dot dot, int from, int to, int delay, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new AnimatorUpdateDispatcher2(dot, 8, this));
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setInterpolator(CubicBezierInterpolator.EASE);
        return animator;
    }

    public ThreeDotsAnimator(View owner) {
        // The fade-ins start at 0, 150 and 300 ms and last 300 ms, so they end by 600 ms; the
        // fade-outs all run from 1000 to 1400 ms, so one pass lasts 1400 ms.
        this.animatorSet.playTogether(createAnimator(this.dots[0], 0, 255, 0, 300), createAnimator(this.dots[1], 0, 255, 150, 300), createAnimator(this.dots[2], 0, 255, 300, 300), createAnimator(this.dots[0], 255, 0, 1000, 400), createAnimator(this.dots[1], 255, 0, 1000, 400), createAnimator(this.dots[2], 255, 0, 1000, 400));
        this.animatorSet.addListener(new AnimationEndListener(this, 17, owner));
    }
}
