/*
 * Scales the spinner's circle view on both axes from the interpolated time: mode 0 grows it from
 * nothing to full size, and any other mode shrinks it from full size to nothing.
 */
package com.mimezo.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ScaleTransition extends Animation {
    public final int mode;
    public final SpinnerHost host;

    public ScaleTransition(SpinnerHost spinnerHost, int mode) {
        this.mode = mode;
        this.host = spinnerHost;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (mode) {
            case 0:
                this.host.circleView.setScaleX(f);
                this.host.circleView.setScaleY(f);
                break;
            default:
                // Inverting the time produces the shrink; at time 0.25 the scale is 0.75.
                f = 1.0F - f;
                this.host.circleView.setScaleX(f);
                this.host.circleView.setScaleY(f);
                break;
        }
    }
}
