package com.mimezo.ui.ActionBar;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Recolours a selector drawable made by the theme (Theme.createRadSelectorDrawable and the like)
 * when the colours change.
 */
public final class ThemeBinderHelper {

    private ThemeBinderHelper() {
    }

    /** {@code selected}: the colour of the pressed ripple; else the colour of the background under it. */
    public static void setDrawableColor(Drawable drawable, int color, boolean selected) {
        if (!(drawable instanceof RippleDrawable)) {
            return;
        }
        RippleDrawable ripple = (RippleDrawable) drawable;
        if (selected) {
            ripple.setColor(ColorStateList.valueOf(color));
        } else if (ripple.getNumberOfLayers() > 0 && ripple.getDrawable(0) instanceof GradientDrawable) {
            ((GradientDrawable) ripple.getDrawable(0)).setColor(color);
        }
    }
}
