/*
 * Finishes the short "connected" state of a TitleOverlayView in two hops. Step 0 reposts itself as
 * step 1 through AppUtils.post. Step 1 lifts the hold on title updates and redisplays the latest
 * requested title.
 */
package com.mimezo.overlay;

import com.mimezo.support.AppUtils;

public final class OverlayTask implements Runnable {

    public final TitleOverlayView owner;
    public final int step;

    public OverlayTask(TitleOverlayView owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    public void run() {
        switch (step) {
            case 0:
                AppUtils.post(new OverlayTask(owner, 1));
                break;
            default:
                TitleOverlayView titleoverlayview = owner;
                // Clearing pendingClear first lets the setTitle call below get past its
                // animating/pendingClear gate instead of only recording the title.
                titleoverlayview.pendingClear = false;
                titleoverlayview.iconView.setImageResource(titleoverlayview.idleIconRes);
                OverlayTitle overlaytitle = titleoverlayview.currentTitle;
                if (overlaytitle == null) {
                    break;
                }
                titleoverlayview.setTitle(overlaytitle.title, overlaytitle.titleId, overlaytitle.action);
                break;
        }
    }
}
