/*
 * Wraps a ResourceDrawables instance and forwards intrinsic size, opacity, alpha, color filter and
 * invalidation to it. draw can optionally restrict the delegate's output to the clipBounds
 * rectangle. When clipBounds is null the delegate draws unclipped. Bounds are not forwarded here,
 * so the delegate's own bounds decide where it draws before any clip is applied.
 */
package com.mimezo.animation3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mimezo.drawables.ResourceDrawables;

public final class ClippedDrawable extends Drawable {
    public Rect clipBounds;
    public final ResourceDrawables delegate;

    public ClippedDrawable(ResourceDrawables resourceDrawables) {
        this.delegate = resourceDrawables;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect rect = this.clipBounds;
        ResourceDrawables resourceDrawables = this.delegate;
        // A null clip skips save and restore entirely and hands the canvas straight to the
        // delegate.
        if (rect == null) {
            resourceDrawables.draw(canvas);
        } else {
            // save and restore bracket the clip, so it does not leak into whatever is drawn next
            // on the same canvas.
            canvas.save();
            canvas.clipRect(rect);
            resourceDrawables.draw(canvas);
            canvas.restore();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.delegate.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.delegate.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return this.delegate.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public final void invalidateSelf() {
        super.invalidateSelf();
        // Both this wrapper and the delegate are invalidated, so callbacks registered on either
        // one see the redraw request.
        this.delegate.invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.delegate.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.delegate.setColorFilter(colorFilter);
    }
}
