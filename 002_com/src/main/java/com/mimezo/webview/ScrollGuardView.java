/*
 * Wraps SwipeRefreshLayout so that the refresh gesture engages only on a mostly vertical drag.
 * Both touch handlers share the down position, the active pointer id and the dragging flag. They
 * record the start point and set isDragging once movement passes the slope and slop test. Events
 * are passed to SwipeRefreshLayout only while dragging, or at the start and end of a gesture.
 */
package com.mimezo.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ScrollGuardView extends SwipeRefreshLayout {
    public float downX;
    public float downY;
    public final int touchSlop;
    public int activePointerId;
    public boolean isDragging;

    public ScrollGuardView(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A MOVE with a single pointer and no active pointer (-1 after a reset) restarts tracking
        // as if it were a down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || (ev.getAction() == MotionEvent.ACTION_MOVE && !isDragging && ev.getPointerCount() == 1 && activePointerId == -1)) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            activePointerId = ev.getPointerId(0);
            return super.onInterceptTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getPointerId(0) == activePointerId) {
            if (!isDragging) {
                // Start dragging only on a mostly vertical move beyond the touch slop
                float absDeltaX = Math.abs((int) (ev.getX() - downX));
                float absDeltaY = Math.abs((int) (ev.getY() - downY));
                // Vertical travel must exceed three times the horizontal travel and reach the
                // touch slop: with a slop of 16, dy 30 and dx 9 give 10 > 9 and start a drag,
                // while dx 11 does not.
                if (absDeltaY / 3f > absDeltaX && absDeltaY >= touchSlop) {
                    isDragging = true;
                }
            }
        } else if (ev.getPointerId(0) == activePointerId && (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_POINTER_UP)) {
            // An up or cancel of the active pointer resets the state and is still passed on, so
            // the parent sees the gesture end.
            isDragging = false;
            activePointerId = -1;
            return super.onInterceptTouchEvent(ev);
        }

        if (isDragging) {
            return super.onInterceptTouchEvent(ev);
        }

        // Without a drag, the event is not intercepted and stays with the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            activePointerId = ev.getPointerId(0);
            // Lets SwipeRefreshLayout see the down so it has a start point if a drag follows.
            return super.onTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getPointerId(0) == activePointerId) {
            if (!isDragging) {
                float absDeltaX = Math.abs((int) (ev.getX() - downX));
                float absDeltaY = Math.abs((int) (ev.getY() - downY));
                if (absDeltaY / 3f > absDeltaX && absDeltaY >= touchSlop) {
                    isDragging = true;
                }
            }
        } else if (ev.getPointerId(0) == activePointerId && (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_POINTER_UP)) {
            // Clears the pointer; super sees the closing event only when a drag was in progress.
            activePointerId = -1;

            if (isDragging) {
                isDragging = false;
                return super.onTouchEvent(ev);
            }
        }

        if (isDragging) {
            return super.onTouchEvent(ev);
        }

        // When not dragging, the event is consumed here and SwipeRefreshLayout never acts on it.
        return true;
    }
}
