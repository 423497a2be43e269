/*
 * Runnable that calls one of two static helpers of RenderSynchronizer on the held synchronizer:
 * code 0 selects a, and every other code selects c.
 */
package com.mimezo.webrtc;

import org.webrtc.RenderSynchronizer;

public final class RenderSynchronizerTask implements Runnable {
    public final int action;
    public final RenderSynchronizer synchronizer;

    public RenderSynchronizerTask(RenderSynchronizer renderSynchronizer, int action) {
        this.action = action;
        synchronizer = renderSynchronizer;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                RenderSynchronizer.a(this.synchronizer);
                return;
            default:
                RenderSynchronizer.c(this.synchronizer);
                return;
        }
    }
}
