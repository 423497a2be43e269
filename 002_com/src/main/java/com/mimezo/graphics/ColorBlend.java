package com.mimezo.graphics;

import androidx.core.graphics.ColorUtils;

/** Colour steps of the views: an alpha set on a colour, and a mix of two colours. */
public final class ColorBlend {

    private ColorBlend() {
    }

    /** The colour with its alpha set to {@code alpha} (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int setAlphaComponent(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** {@code from} at fraction 0, {@code to} at 1, each channel (alpha too) mixed in between. */
    public static int blend(float fraction, int from, int to) {
        return ColorUtils.blendARGB(from, to, fraction);
    }
}
