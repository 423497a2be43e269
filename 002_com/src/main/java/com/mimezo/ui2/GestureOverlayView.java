/*
 * Extends RecycleCell to draw its highlight pill under its children and to pass every touch to
 * gestureDetector, which consumes it.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.mimezo.tasks2.AndroidUtilities;

public final class GestureOverlayView extends RecycleCell {
    public GestureDetector gestureDetector;

    public GestureOverlayView(Context context) {
        super(context);
    }

    // Draws the highlight anchored to the bottom edge, 4dp above it.
    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Nothing is drawn when there is no highlight or when its height is zero.
        if (!(getHighlight() == null || getHighlight().highlightHeight == 0.0f)) {
            float top = ((float) getMeasuredHeight()) - getHighlight().highlightHeight;
            top -= (float) AndroidUtilities.dp(4.0f);
            float left = getHighlight().highlightX;
            getHighlight().setRect(left, top, getHighlight().highlightWidth, getHighlight().highlightHeight);
            // A corner radius of half the height makes both ends fully round.
            getHighlight().setCornerRadius((int) (getHighlight().highlightHeight / 2.0f));
            getHighlight().draw(canvas);
        }
        // The pill is drawn first, so children paint over it.
        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // gestureDetector must be assigned before the first touch. Returning true keeps the rest
        // of each gesture coming to this view.
        this.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
