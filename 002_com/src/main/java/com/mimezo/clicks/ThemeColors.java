package com.mimezo.clicks;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.mimezo.resources.ResourceHost;

/**
 * Colour look-ups and shapes for the views that are handed a {@link Theme}: a Theme instance
 * carries no colours of its own here, so every key resolves in the current theme.
 */
public final class ThemeColors {

    /** Paints the thin lines between list rows. */
    public static final Paint dividerPaint = Theme.dividerPaint;

    private ThemeColors() {
    }

    public static int getColor(Theme theme, String key) {
        return Theme.getColor(key);
    }

    /** A colour by key in the current theme; every caller passes false for the flag. */
    public static int getColor(String key, boolean flag) {
        return Theme.getColor(key);
    }

    /** A host's colour by key, in the theme it was handed. */
    public static int getColor(ResourceHost host, String key) {
        return getColor(host.getTheme(), key);
    }

    public static Drawable createRoundRectDrawable(int rad, int defaultColor) {
        return Theme.createRoundRectDrawable(rad, defaultColor);
    }

    /**
     * A rounded rectangle of the given colour that ripples in pressedColor ({@link
     * Theme#createSimpleSelectorRoundRectDrawable}); the mask is the same shape, and a ripple's mask
     * takes only its alpha, so maskColor changes nothing.
     */
    public static RippleDrawable createRippleDrawable(int rad, int defaultColor, int pressedColor, int maskColor) {
        return (RippleDrawable) Theme.createSimpleSelectorRoundRectDrawable(rad, defaultColor, pressedColor);
    }

    /** A circle of the given size in one colour, for an icon to be drawn over. */
    public static ShapeDrawable createShape(int size, int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
