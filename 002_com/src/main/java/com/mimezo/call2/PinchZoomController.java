/*
 * Holds the state of a two-finger zoom on the main video preview and writes it to that view as
 * scale and translation. PinchZoomLayout's touch methods set the pointer ids, start distance,
 * focus and isPinching, update scale and translation while the fingers move, and call endPinch
 * when a tracked finger lifts or the gesture ends. endPinch hands touch interception back to the
 * parent and animates back to scale 1 with no translation.
 */
package com.mimezo.call2;

import android.animation.ValueAnimator;
import android.view.ViewParent;

import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.components.VideoPreviewLayout;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.AnimationEndListener;

public final class PinchZoomController {

    public final PinchZoomLayout layout;
    public final VideoPreviewLayout  target;
    /**
     * Two fingers closer together than 20 dp don't start a pinch.
     */
    public final float minPinchDistance = DensityUtils.dpToPxInt (20);

    /**
     * -1 means no pointer is tracked.
     */
    public int pointerId1 = -1;
    public int pointerId2 = -1;
    public float startDistance;
    public float focusX;
    public float focusY;
    public float scale = 1f;
    public float translateX;
    public float translateY;
    public boolean isPinching;
    public ValueAnimator resetAnimator;

    public PinchZoomController(final PinchZoomLayout pinchZoomLayout, final VideoPreviewLayout target2) {
        this.layout = pinchZoomLayout;
        this.target = target2;
    }

    public final void applyTransform() {
        target.setScaleX (scale);
        target.setScaleY (scale);
        target.setTranslationX (translateX);
        target.setTranslationY (translateY);
    }

    public final void endPinch() {
        isPinching = false;
        pointerId1 = -1;
        pointerId2 = -1;

        final ViewParent parent = layout.getParent ();
        if (parent != null) parent.requestDisallowInterceptTouchEvent (false);

        if (resetAnimator != null) resetAnimator.cancel ();

        // At scale 1 with no translation there is nothing to animate, so the listener is told
        // right away that the gesture is over.
        if (scale == 1f && translateX == 0f && translateY == 0f) {
            if (layout.gestureListener != null) layout.gestureListener.accept (false);
            return;
        }

        final float startScale = scale;
        final float startTx = translateX;
        final float startTy = translateY;

        // Progress runs from 1 to 0 with ease-in over 220 ms and shrinks the extra scale and both
        // translations in proportion; at 0.5, a scale of 3 becomes 2.
        final ValueAnimator animator = ValueAnimator.ofFloat (1f, 0f);
        animator.setDuration (220);
        animator.setInterpolator (CubicBezierInterpolator.EASE_IN);
        animator.addUpdateListener (a -> {
            final float progress = (float) a.getAnimatedValue ();
            scale = 1f + (startScale - 1f) * progress;
            translateX = startTx * progress;
            translateY = startTy * progress;
            applyTransform ();
        });
        animator.addListener (new AnimationEndListener (this, 20, layout));
        animator.start ();
        // Kept so that a new pinch or a later endPinch can cancel it.
        resetAnimator = animator;
    }
}
