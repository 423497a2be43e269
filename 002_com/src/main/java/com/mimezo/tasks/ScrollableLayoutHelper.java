/*
 * A layout manager variant whose kind picks the scroller used for smooth scrolling to a position;
 * for kind 4 it also decides how far to scroll so a rectangle becomes visible.
 */
package com.mimezo.tasks;

import android.graphics.Rect;
import android.view.View;

import com.mimezo.recycler.RecyclerView;
import com.mimezo.recycler.ScrollState;

public final class ScrollableLayoutHelper extends SmoothLayoutManager {
    public final int kind;
    public final MediaScanTask owner;

    public ScrollableLayoutHelper(MediaScanTask mediaScanTask, int layoutType, DataSession dataSession, int i) {
        super(layoutType, dataSession);
        this.kind = i;
        this.owner = mediaScanTask;
    }

    @Override
    public int[] calculateScrollOffsets(View view, Rect rect) {
        if (this.kind != 4) {
            return super.calculateScrollOffsets(view, rect);
        }
        // Kind 4 keeps the rect inside layoutHeight minus bottomInset: a rect above the top
        // scrolls up by its top, otherwise it scrolls down by its overflow past the bottom, capped
        // at its top. With 1000 visible, top 900 and height 300, the overflow is 200 and min(900,
        // 200) gives 200; the horizontal offset is always 0.
        int i = this.layoutHeight - bottomInset();
        int scrollY = (rect.top + view.getTop()) - view.getScrollY();
        int height = rect.height() + scrollY;
        int min = Math.min(0, scrollY);
        int max = Math.max(0, height - i);
        return new int[]{0, min == 0 ? Math.min(scrollY, max) : min};
    }

    @Override
    public final void createItemAnimator(RecyclerView recyclerView, ScrollState scrollState, int i) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 each get their own scroller, and every other kind, including 4,
                // gets an InsetScroller; the target position is set before the scroller starts.
                TopAlignedScroller topAlignedScroller = new TopAlignedScroller(this, recyclerView.getContext());
                topAlignedScroller.targetPosition = i;
                startScroller(topAlignedScroller);
                return;
            case 1:
                CenteredScroller centeredScroller = new CenteredScroller(this, recyclerView.getContext());
                centeredScroller.targetPosition = i;
                startScroller(centeredScroller);
                return;
            case 2:
                BottomAlignedScroller bottomAlignedScroller = new BottomAlignedScroller(this, recyclerView.getContext());
                bottomAlignedScroller.targetPosition = i;
                startScroller(bottomAlignedScroller);
                return;
            case 3:
                QuickScroller quickScroller = new QuickScroller(this, recyclerView.getContext());
                quickScroller.targetPosition = i;
                startScroller(quickScroller);
                return;
            default:
                InsetScroller insetScroller = new InsetScroller(this, recyclerView.getContext());
                insetScroller.targetPosition = i;
                startScroller(insetScroller);
                return;
        }
    }
}
