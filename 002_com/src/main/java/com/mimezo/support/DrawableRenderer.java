/*
 * Paints chip icons onto a Canvas. drawWithTint handles the two IconSource kinds it recognizes and
 * ignores any other, and stopAnimation halts a DrawableIcon's drawable if that drawable is
 * animated.
 */
package com.mimezo.support;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mimezo.chip.AvatarIcon;
import com.mimezo.chip.DrawableIcon;
import com.mimezo.chip.IconSource;
import com.mimezo.messenger.ImageReceiver;

public abstract class DrawableRenderer {
    public static final void drawWithTint(IconSource iconSource, Canvas canvas, int colorTint, float alpha) {
        if (iconSource instanceof DrawableIcon) {
            DrawableIcon draw = (DrawableIcon) iconSource;
            Drawable drawable = draw.drawable;
            // A BitmapDrawable gets an SRC_IN color filter on its paint, which keeps the bitmap's
            // alpha and replaces its colors with colorTint; any other drawable uses setTint.
            if (drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) drawable).getPaint().setColorFilter(new PorterDuffColorFilter(colorTint, PorterDuff.Mode.SRC_IN));
            } else {
                drawable.setTint(colorTint);
            }
            draw.tint = colorTint;
            // alpha runs from 0 to 1 and is scaled to the 0–255 drawable range by truncation, so
            // 0.5 gives 127.
            drawable.setAlpha((int) (alpha * 255));
            drawable.draw(canvas);
        } else if (iconSource instanceof AvatarIcon) {
            // Avatars are drawn through their ImageReceiver with no tint or alpha applied; a null
            // receiver draws nothing.
            ImageReceiver imageReceiver = ((AvatarIcon) iconSource).imageReceiver;
            if (imageReceiver != null) {
                imageReceiver.draw(canvas);
            }
        }
    }

    public static final void stopAnimation(DrawableIcon iconData) {
        Drawable drawable = iconData.drawable;
        // Drawables that are not Animatable are left untouched.
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable != null) {
            animatable.stop();
        }
    }

}
