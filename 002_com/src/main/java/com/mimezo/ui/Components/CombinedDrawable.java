/*
 * Combines two drawables into one. On each draw the background is stretched over the current
 * bounds, then the icon's bounds are recomputed from its intrinsic size, the bounds' centre and
 * the fixed offsets. Both children are given this drawable as their callback, so their
 * invalidation and scheduling requests reach whatever hosts it. Alpha goes to both children, a
 * colour filter only to the icon.
 */
package com.mimezo.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A background drawable with an icon drawn over it: the icon keeps its own size and sits in the
 * centre, moved by the offsets, or fills the whole bounds when full size is set.
 */
public class CombinedDrawable extends Drawable implements Drawable.Callback {

    /**
     * Either drawable may be null: a missing background draws nothing beneath and leaves the
     * intrinsic size at -1, and a missing icon ends the draw after the background.
     */
    private final Drawable background;
    private final Drawable icon;
    private final int leftOffset;
    private final int topOffset;
    private boolean fullsize;

    public CombinedDrawable(Drawable background, Drawable icon, int leftOffset, int topOffset) {
        this.background = background;
        this.icon = icon;
        this.leftOffset = leftOffset;
        this.topOffset = topOffset;
        // Without this callback a child that changes or animates could not get the host view
        // redrawn.
        if (background != null) {
            background.setCallback(this);
        }
        if (icon != null) {
            icon.setCallback(this);
        }
    }

    public CombinedDrawable(Drawable background, Drawable icon) {
        this(background, icon, 0, 0);
    }

    public void setFullsize(boolean value) {
        fullsize = value;
        invalidateSelf();
    }

    public Drawable getBackground() {
        return background;
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (background != null) {
            background.setBounds(bounds);
            background.draw(canvas);
        }
        if (icon == null) {
            return;
        }
        if (fullsize) {
            icon.setBounds(bounds);
        } else {
            // An icon with no size of its own (0 or -1) takes the bounds' size. Example: bounds
            // 0,0 to 100,100, a 24x24 icon, offsets 0 and 2: x = 50 - 12 + 0 = 38, y = 50 - 12 + 2
            // = 40, so the icon is drawn at 38,40 to 62,64.
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : bounds.width();
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : bounds.height();
            int x = bounds.centerX() - w / 2 + leftOffset;
            int y = bounds.centerY() - h / 2 + topOffset;
            icon.setBounds(x, y, x + w, y + h);
        }
        icon.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        // The size comes from the background alone, so a larger icon does not grow it.
        return background != null ? background.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return background != null ? background.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (background != null) {
            background.setAlpha(alpha);
        }
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The background keeps its own colours.
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the children are.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // A child's invalidation becomes this drawable's own, so the host redraws the whole
        // composite.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
