/*
 * Fades an overlay out in step with progress callbacks and tracks whether a fade may run. While f
 * is 1 and shown is true, alpha follows 1 - f2, and shown clears once f2 reaches 1. A later f of 0
 * hides the overlay and sets shown back to true.
 */
package com.mimezo.chatui;

import com.mimezo.tasks.OverlayView;
import com.mimezo.tasks.ProgressListener;

public final class FadeProgressListener implements ProgressListener {
    public final OverlayView view;
    public boolean shown = true;

    public FadeProgressListener(OverlayView overlayView) {
        this.view = overlayView;
    }

    @Override
    public final void onProgress(float f, float f2) {
        OverlayView overlayView = this.view;
        if (f == 0.0f && !this.shown) {
            overlayView.setShown(false);
            this.shown = true;
        } else {
            if (f != 1.0f || !this.shown) {
                return;
            }
            overlayView.setAlpha(1.0f - f2);
            if (f2 == 1.0f) {
                this.shown = false;
            }
        }
    }
}
