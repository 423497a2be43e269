/*
 * Compose controller for a BottomSheetLayout that takes touches only while fully opaque. Dragging
 * is allowed when the owner's dragEnabled is set. A drag start snapshots the content view's height
 * and scroll position, redraws the shadow, and copies the animator's current value into the owner.
 * However, all of this happens only when the owner has an animator.
 */
package com.mimezo.chatui;

import android.view.MotionEvent;
import android.view.View;

import android.app.Activity;
import com.mimezo.clicks.Theme;
import com.mimezo.tasks.BaseFrameLayout;
import com.mimezo.tasks.ComposeController;

public final class TouchBlockingView extends ComposeController {

    public final BottomSheetLayout owner;

    /**
     * Not read or written by any code in this class.
     */
    public int pendingOffset;
    public int measuredHeight;
    public int scrollOffset;

    @Override
    public boolean canDrag() {
        return owner.dragEnabled;
    }

    @Override
    public void onDragStart() {
        final BottomSheetLayout ls = owner;
        if (ls.animator != null) {
            // swiping is set only when the owner has an animator; otherwise the drag start changes
            // nothing.
            swiping = true;
            final View contentView = this.contentView;
            measuredHeight  = contentView.getMeasuredHeight();
            scrollOffset = contentView.getScrollY();
            ls.shadowView.invalidate();
            ls.animatedValue = ls.animator.getValue();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // Any alpha below 1.0, even during a fade, returns false and drops the event; the same
        // rule applies to the two handlers below.
        return this.getAlpha() == 1.0f && super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        return this.getAlpha() == 1.0f && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        return this.getAlpha() == 1.0f && super.onTouchEvent(motionEvent);
    }

    /**
     * owner and bottomSheetLayout are separate parameters: only bottomSheetLayout goes to the
     * superclass, and only owner is kept here.
     */
    public TouchBlockingView(final BottomSheetLayout owner, final Activity context2, final BaseFrameLayout baseFrameLayout, final BottomSheetLayout bottomSheetLayout, final Theme theme) {
        super(context2, baseFrameLayout, bottomSheetLayout, true, theme);
        this.owner = owner;
    }
}
