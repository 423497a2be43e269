/*
 * Runnable that calls one of four static helpers of SurfaceTextureHelper on the held helper,
 * chosen by the action code: 0 runs c, 1 runs b, 2 runs a, and any other value runs g. Codes below
 * 0 or above 2 all take that last branch.
 */
package com.mimezo.webrtc;

import org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureHelperTask implements Runnable {
    public final int action;
    public final SurfaceTextureHelper helper;

    public SurfaceTextureHelperTask(SurfaceTextureHelper surfaceTextureHelper, int action) {
        this.action = action;
        helper = surfaceTextureHelper;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SurfaceTextureHelper.c(this.helper);
                return;
            case 1:
                SurfaceTextureHelper.b(this.helper);
                return;
            case 2:
                SurfaceTextureHelper.a(this.helper);
                return;
            default:
                SurfaceTextureHelper.g(this.helper);
                return;
        }
    }
}
