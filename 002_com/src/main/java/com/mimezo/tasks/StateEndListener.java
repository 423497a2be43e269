/*
 * Animator end listener that resets a SlidingPanel's content translation and offset to zero. Type
 * 0 also clears the panel's animating flag and then calls onSettled, after the position is reset.
 * Any other type only resets the position, leaving animating as it was and skipping onSettled.
 */
package com.mimezo.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StateEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final SlidingPanel panel;

    public StateEndListener(SlidingPanel slidingPanel, int i) {
        this.type = i;
        this.panel = slidingPanel;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                SlidingPanel closingPanel = this.panel;
                closingPanel.animating = false;
                closingPanel.contentView.setTranslationY(0.0f);
                closingPanel.setOffset(0.0f);
                closingPanel.onSettled();
                return;
            default:
                SlidingPanel resetPanel = this.panel;
                resetPanel.contentView.setTranslationY(0.0f);
                resetPanel.setOffset(0.0f);
                return;
        }
    }
}
