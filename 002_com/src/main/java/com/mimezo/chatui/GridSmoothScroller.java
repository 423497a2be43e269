/*
 * Scrolls a list toward targetPosition in two phases. While the target is not found,
 * onSeekTargetStep subtracts each scrolled distance from pendingDx and pendingDy, and when both
 * run out it issues another long linear run in the direction the layout manager reports.
 * onTargetFound then issues one decelerating horizontal scroll sized from the view's edges. onStop
 * clears the pending distances.
 */
package com.mimezo.chatui;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.mimezo.recycler.BaseSmoothScroller;
import com.mimezo.recycler.ItemLayoutParams;
import com.mimezo.recycler.ListLayoutManager;
import com.mimezo.recycler.SeekAction;

public final class GridSmoothScroller extends BaseSmoothScroller {
    public final LinearInterpolator linearInterpolator;
    public final DecelerateInterpolator decelerateInterpolator;
    /**
     * 25 divided by densityDpi; at 400 dpi a pixel takes 0.0625 ms.
     */
    public final float millisPerPixel;
    /**
     * Distance left in the current run on each axis; zero on both means a new run is due.
     */
    public int pendingDx;
    public int pendingDy;

    public GridSmoothScroller(final Context context) {
        this.linearInterpolator = new LinearInterpolator();
        this.decelerateInterpolator = new DecelerateInterpolator(1.5f);
        this.pendingDx = 0;
        this.pendingDy = 0;
        this.millisPerPixel = 25.0f / context.getResources().getDisplayMetrics().densityDpi;
    }

    @Override
    public final PointF computeScrollVectorForPosition(final int n) {
        if (this.layoutManager != null) {
            return this.layoutManager.computeScrollVectorForPosition(n);
        }
        return null;
    }

    @Override
    public final void onSeekTargetStep(final int pendingDx, final int pendingDy, final SeekAction seekAction) {
        // An empty adapter has no position to reach, so the scroll stops.
        if (this.recyclerView.adapter.getItemCount() == 0) {
            this.stop();
            return;
        }
        final int pendingDx2 = this.pendingDx;
        int pendingDx3 = pendingDx2 - pendingDx;
        // A product of zero or less means the distance ran out or changed sign, so it becomes 0:
        // 100 minus a 120 step gives -20, which is stored as 0.
        if (pendingDx2 * pendingDx3 <= 0) {
            pendingDx3 = 0;
        }
        this.pendingDx = pendingDx3;
        final int pendingDy2 = this.pendingDy;
        int pendingDy3 = pendingDy2 - pendingDy;
        if (pendingDy2 * pendingDy3 <= 0) {
            pendingDy3 = 0;
        }
        this.pendingDy = pendingDy3;
        if (pendingDx3 == 0) {
            if (pendingDy3 == 0) {
                final PointF computeScrollVectorForPosition = this.computeScrollVectorForPosition(this.targetPosition);
                // Without a usable direction the action jumps straight to the target and the
                // scroller stops.
                if (computeScrollVectorForPosition == null || (computeScrollVectorForPosition.x == 0.0f && computeScrollVectorForPosition.y == 0.0f)) {
                    seekAction.jumpToPosition = this.targetPosition;
                    this.stop();
                    return;
                }
                BaseSmoothScroller.normalize(computeScrollVectorForPosition);
                // The direction is scaled to a 10000-pixel run; at 400 dpi that is 625 ms. The
                // action gets 1.2 times both, 12000 pixels over 750 ms, while the pending values
                // keep 10000.
                this.pendingDx = (int)(computeScrollVectorForPosition.x * 10000.0f);
                this.pendingDy = (int)(computeScrollVectorForPosition.y * 10000.0f);
                final int n = (int)Math.ceil(Math.abs(10000) * this.millisPerPixel);
                seekAction.update((int)(this.pendingDx * 1.2f), (int)(this.pendingDy * 1.2f), (int)(n * 1.2f), this.linearInterpolator);
            }
        }
    }

    @Override
    public final void onStop() {
        this.pendingDx = 0;
        this.pendingDy = 0;
    }

    @Override
    public final void onTargetFound(final View view, final SeekAction seekAction) {
        final ListLayoutManager layoutManager = this.layoutManager;
        int dx;
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            final ItemLayoutParams list = (ItemLayoutParams)view.getLayoutParams();
            final int n = ListLayoutManager.getDecoratedLeft(view) - list.leftMargin;
            final int n2 = ListLayoutManager.getDecoratedRight(view) + list.rightMargin;
            final int paddingLeft = layoutManager.getPaddingLeft();
            final int end = layoutManager.width - layoutManager.getPaddingRight();
            // Only scroll when the target touches or crosses the visible edges
            if (n <= paddingLeft || n2 >= end) {
                final int childWidth = n2 - n;
                final int spare = end - paddingLeft - childWidth;
                final int space = childWidth + spare;
                // With padding 0 and width 1000, a child at 900..1100 gives spare 800 and dx = 800
                // - 900 = -100, which is not positive, so dx becomes 1000 - 1100 = -100. A
                // non-negative second result becomes 0.
                dx = spare - n;
                if (dx <= 0) {
                    dx = space - n2;
                    if (dx >= 0) {
                        dx = 0;
                    }
                }
            }
            else {
                dx = 0;
            }
        }
        else {
            dx = 0;
        }
        final int ceil = (int)Math.ceil(Math.abs(dx) * this.millisPerPixel);
        // Duration is floored at 180 ms and then at 400 ms; -100 px at 400 dpi gives 7, then 21,
        // so 400 ms is used.
        final int n3 = Math.max(180, (int)Math.ceil(ceil / 0.3356));
        if (n3 > 0) {
            seekAction.update(-dx, 0, Math.max(400, n3), this.decelerateInterpolator);
        }
    }
}
