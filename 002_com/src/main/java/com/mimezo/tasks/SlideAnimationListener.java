/*
 * Slides one TlMessageAction vertically on each frame while hiding another. Frames have effect
 * only while both shared flags are true, and the first such frame does the one-time setup.
 */
package com.mimezo.tasks;

import android.animation.ValueAnimator;
import android.view.View;

public final class SlideAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * These are one-element arrays shared with the creator, so flags flipped after construction
     * take effect on the next frame.
     */
    public final boolean[] enabledA;
    public final boolean[] enabledB;
    public final boolean isShowing;
    public final TlMessageAction view;  // The view that slides in/out
    public final int[] startPos;
    public final int[] endPos;
    public final TlMessageAction otherView;  // The view that is hidden
    public boolean started;

    public SlideAnimationListener(boolean[] enabledA, boolean[] enabledB, boolean showing, TlMessageAction TlMessageAction,
                                  int[] startLocation, int[] endLocation, TlMessageAction otherTlMessageAction) {
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.isShowing = showing;
        this.view = TlMessageAction;
        this.startPos = startLocation;
        this.endPos = endLocation;
        this.otherView = otherTlMessageAction;
        this.started = false;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (!enabledA[0] || !enabledB[0]) {
            return;
        }

        if (!started) {
            started = true;
            if (isShowing) {
                view.setTranslationY(startPos[1] - endPos[1]);
                view.setVisibility(View.VISIBLE);
            }
            // otherView is made INVISIBLE rather than GONE, so it keeps its place in the layout.
            otherView.setVisibility(View.INVISIBLE);
        }

        float progress = (Float) animation.getAnimatedValue();

        // The offset is startPos[1] minus endPos[1]. With 800 and 500 the view moves between 300
        // px and 0, starting at 300 when showing and ending there when hiding.
        if (isShowing) {
            view.setTranslationY(com.mimezo.tasks2.AndroidUtilities.lerp(progress, startPos[1] - endPos[1], 0));
        } else {
            view.setTranslationY(com.mimezo.tasks2.AndroidUtilities.lerp(progress, 0, startPos[1] - endPos[1]));
        }
    }
}
