/*
 * Watches touches on a call view while an ExpandedParticipant layout is active and tells a tap
 * from a drag. A tap that lands on no child of the layout's RecyclerView toggles the overlay.
 * Every event, in any mode, is then passed on to the layout's own onTouchEvent.
 */
package com.mimezo.groupcall;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.mimezo.groupcall4.ExpandedParticipant;
import com.mimezo.tasks2.AndroidUtilities;

public final class CallViewTouchListener implements View.OnTouchListener {
    /**
     * Cleared on each down, and set once the pointer moves at least 0.3dp, converted by dpToPx,
     * from the down point.
     */
    public boolean hasMoved;
    public final GroupCallLayout host;
    public final PointF lastPoint;

    public CallViewTouchListener(GroupCallLayout groupCallLayout) {
        this.host = groupCallLayout;
        this.lastPoint = new PointF();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GroupCallLayout groupCallLayout = this.host;
        if (groupCallLayout.groupCallManager.layoutMode instanceof ExpandedParticipant) {
            Integer action = event != null ? Integer.valueOf(event.getAction()) : null;
            // Action 1 is ACTION_UP, 0 is ACTION_DOWN and 2 is ACTION_MOVE. A null event matches
            // none of them and changes no state here.
            if (action == null || action.intValue() != 1) {
                PointF pointF = this.lastPoint;
                if (action != null && action.intValue() == 0) {
                    this.hasMoved = false;
                    pointF.x = event.getX();
                    pointF.y = event.getY();
                } else if (action != null && action.intValue() == 2) {
                    float x = event.getX() - pointF.x;
                    float y = event.getY() - pointF.y;
                    // Straight-line distance from the down point: for example, dx 3 and dy 4 give
                    // 5 pixels.
                    if (((float) Math.sqrt((y * y) + (x * x))) >= AndroidUtilities.dpToPx(0.3f, true)) {
                        this.hasMoved = true;
                    }
                }
            } else {
                View childView = groupCallLayout.recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (!this.hasMoved && childView == null) {
                    groupCallLayout.toggleOverlay(true);
                }
            }
        }
        return groupCallLayout.onTouchEvent(event);
    }
}
