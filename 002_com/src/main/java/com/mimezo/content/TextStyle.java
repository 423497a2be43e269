package com.mimezo.content;

import android.graphics.Typeface;

/** The app's text styles: a size in sp, a weight and, where the style has one, a colour key. */
public enum TextStyle {
    Subtitle1(16.0f, Typeface.DEFAULT, null),
    Subtitle2(14.0f, Typeface.DEFAULT_BOLD, null),
    Subtitle3(14.0f, Typeface.DEFAULT, null),
    Error(12.0f, Typeface.DEFAULT, "app_error");

    public final float size;
    public final Typeface typeface;
    public final String colorKey;

    TextStyle(float size, Typeface typeface, String colorKey) {
        this.size = size;
        this.typeface = typeface;
        this.colorKey = colorKey;
    }
}
