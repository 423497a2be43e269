package com.mimezo.support;

import android.graphics.Color;

/** Colour arithmetic. */
public final class ColorMath {

    private ColorMath() {
    }

    /** The colour with its alpha set to {@code alpha} (0 to 1) of full opacity. */
    public static int withAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
