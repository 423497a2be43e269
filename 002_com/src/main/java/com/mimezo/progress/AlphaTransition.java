package com.mimezo.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the alpha of the host's progress drawable from a start to an end value.
 */

public final class AlphaTransition extends Animation {
    public final SpinnerHost host;
    public final int startAlpha;
    public final int endAlpha;

    public AlphaTransition(SpinnerHost host, int startAlpha, int endAlpha) {
        this.host = host;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear between the two alphas and truncated toward zero. Example: 76 to 255 at 0.5 gives
        // 165.5, stored as 165.
        host.progress.setAlpha(((int) (startAlpha + (endAlpha - startAlpha) * interpolatedTime)));
    }
}
