/*
 * Runs once, after the panel's next layout, to start a vertical slide of the first slot's view.
 * The slide distance is the header height, plus how far an anchor row moved during layout when no
 * offset was given. The supplied animator then plays for 250 ms, driven by the update and dispatch
 * listeners it is given.
 */
package com.mimezo.chatui;

import android.animation.ValueAnimator;
import android.view.View;

import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.SlideUpdateListener;

public final class SheetLayoutListener implements android.view.View.OnLayoutChangeListener {
    public final ContentPanel host;
    public final boolean hasOffset;
    public final int childIndex;
    public final int baseTop;
    public final ValueAnimator animator;

    public SheetLayoutListener(ContentPanel host, boolean hasOffset, int childIndex, int baseTop, ValueAnimator animator) {
        this.host = host;
        this.hasOffset = hasOffset;
        this.childIndex = childIndex;
        this.baseTop = baseTop;
        this.animator = animator;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ContentPanel host = this.host;
        // The listener removes itself first, so later layout passes do not add more listeners to
        // the same animator or start it again.
        host.container.removeOnLayoutChangeListener(this);
        float totalShift = host.headerView.getMeasuredHeight();
        if (!this.hasOffset) {
            View child = host.slots[0].list.findViewByPosition(this.childIndex);
            if (child != null) {
                int newTop = child.getTop();
                // The anchor row's movement is added to the shift. For example, a header 120 px
                // high with baseTop 300 and a new top of 260 gives 120 + 40 = 160. If the row is
                // no longer laid out, only the header height is used.
                totalShift += this.baseTop - newTop;
            }
        }
        // The view is placed at once at the current progress fraction of the shift. With progress
        // 0.5 and a shift of 160 it starts at 80, so nothing jumps before the first animation
        // frame.
        host.slots[0].view.setTranslationY(host.progress * totalShift);
        SlideUpdateListener slideListener = new SlideUpdateListener(this, totalShift, 1);
        ValueAnimator animator = this.animator;
        animator.addUpdateListener(slideListener);
        animator.addListener(new com.mimezo.animation.AnimatorDispatchListener(28, this));
        animator.setDuration(250L);
        animator.setInterpolator(AnimationInterpolator.standard);
        animator.start();
    }
}
