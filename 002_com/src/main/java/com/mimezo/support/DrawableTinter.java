/*
 * Builds a drawable from a resource, tinted with one color and layered over a shape of the given
 * size, or returns the shape alone when the resource gives no drawable.
 */
package com.mimezo.support;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.mimezo.clicks.ThemeColors;
import com.mimezo.ui.Components.CombinedDrawable;

public abstract class DrawableTinter {
    public static final Drawable createTintedDrawable(
            Context context,
            int drawableRes,
            int width,
            int height,
            int color) {
        Drawable drawable = context.getDrawable(drawableRes);
        // mutate gives this drawable its own state, so the color filter does not spread to other
        // drawables loaded from the same resource.
        if (drawable != null) drawable = drawable.mutate();
        ShapeDrawable shape = ThemeColors.createShape(width, height);
        if (drawable != null) {
            // SRC_IN keeps the drawable's alpha and replaces its colors with the given color.
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            return new CombinedDrawable(shape, drawable);
        }
        return shape;
    }
}
