/*
 * Animator listener for fading a view. It moves the view to a hardware layer when the animation
 * starts. When it ends, it drops the layer, sets the final visibility from visible and sets the
 * final alpha. The two mode branches run the same steps, so mode does not change the behavior.
 */
package com.mimezo.call2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Picks the switch branch; each branch does the same work.
     */
    public final int mode;
    public final View view;
    /**
     * Final visibility after the fade; false gives GONE, not INVISIBLE, so the hidden view also
     * gives up its layout space.
     */
    public final boolean visible;
    /**
     * Alpha written at the end, whatever value the animation last set.
     */
    public final float alpha;

    public FadeAnimatorListener(View view, boolean visible, float alpha, int mode) {
        super();
        this.mode = mode;
        this.view = view;
        this.visible = visible;
        this.alpha = alpha;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch(this.mode) {
            case 0:
                // Throws if the animation argument is null, before the view is touched.
                Intrinsics.checkNotNullParameter(animation, "animation");
                View target = this.view;
                // The final alpha is applied after the animation ends.
                target.setLayerType(View.LAYER_TYPE_NONE, null);
                target.setVisibility(!this.visible ? View.GONE : View.VISIBLE);
                target.setAlpha(this.alpha);
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                target = this.view;
                // Removing the layer before the visibility change releases the hardware layer
                // created in onAnimationStart.
                target.setLayerType(View.LAYER_TYPE_NONE, null);
                target.setVisibility(!this.visible ? View.GONE : View.VISIBLE);
                target.setAlpha(this.alpha);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch(this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // The hardware layer is kept only while animating.
                this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                break;
            default:
                // Same null check as the other branch, before the layer is promoted.
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
