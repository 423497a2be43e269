package com.mimezo.ui.Components;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * Keeps a view's vertical moves smooth: when a layout pass moves the view up or down (a keyboard
 * opening, a list growing), the view springs from where it was to its new place; an extra offset
 * can be set on top of that, at once or animated.
 */
public final class VerticalPositionAutoAnimator {

    private final View view;
    private final SpringAnimation spring;
    private float offsetY;

    private VerticalPositionAutoAnimator(View view) {
        this.view = view;
        spring = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0)
                .setSpring(new SpringForce(0).setStiffness(SpringForce.STIFFNESS_MEDIUM).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY));
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (oldTop == 0 && oldBottom == 0 || oldTop == top) {
                return;
            }
            // From the old place (the translation keeps it there) to the new one.
            view.setTranslationY(view.getTranslationY() + oldTop - top);
            spring.animateToFinalPosition(offsetY);
        });
    }

    public static VerticalPositionAutoAnimator attach(View view) {
        return new VerticalPositionAutoAnimator(view);
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY, boolean animated) {
        this.offsetY = offsetY;
        if (animated) {
            spring.animateToFinalPosition(offsetY);
        } else {
            spring.cancel();
            view.setTranslationY(offsetY);
        }
    }
}
