/*
 * Draws a rounded rectangle over its bounds: first filled with fillPaint, then outlined with
 * strokePaint. An optional content drawable is then drawn on top, centred at its intrinsic size.
 * Both setBounds overloads call layoutContent after the superclass records the new bounds, so the
 * content rectangle follows every resize. Assigning content later needs an explicit layoutContent
 * call or another setBounds. setColorFilter keeps the filter and passes it to the current content,
 * while setAlpha ignores the value.
 */
package com.mimezo.animation3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mimezo.support.DensityUtils;

public final class BorderDrawable extends Drawable {
    public ColorFilter colorFilter;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float cornerRadius;
    public final Paint strokePaint;
    public Drawable content;

    public BorderDrawable() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The 2 dp stroke width is converted to whole pixels once, at construction.
        paint.setStrokeWidth(DensityUtils.dpToPxInt(2));
        this.strokePaint = paint;
    }

    public final void layoutContent() {
        Drawable drawable = this.content;
        if (drawable != null) {
            Rect bounds = getBounds();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
            // Integer division centres the content and drops any odd pixel. For example, a
            // 100-wide bounds with a 24-wide icon gives left = 0 + (100 - 24) / 2 = 38 and right =
            // 62. Content larger than the bounds gets a negative offset and overhangs evenly on
            // both sides.
            int left = bounds.left + ((bounds.width() - drawable.getIntrinsicWidth()) / 2);
            int top = bounds.top + ((bounds.height() - drawable.getIntrinsicHeight()) / 2);
            drawable.setBounds(new Rect(left, top, drawable.getIntrinsicWidth() + left, drawable.getIntrinsicHeight() + top));
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(Rect bounds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bounds, "bounds");
        // The superclass must store the bounds first, because layoutContent reads them back
        // through getBounds.
        super.setBounds(bounds);
        layoutContent();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        Drawable drawable = this.content;
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -2 is PixelFormat.TRANSLUCENT, since the rounded corners leave pixels uncovered.
        return -2;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        float left = getBounds().left;
        float top = getBounds().top;
        float right = getBounds().right;
        float bottom = getBounds().bottom;
        float radius = this.cornerRadius;
        // The fill is painted before the stroke so the outline stays visible above it. Both use
        // the same radius, so their corners line up.
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, this.fillPaint);
        float strokeLeft = getBounds().left;
        float strokeTop = getBounds().top;
        float strokeRight = getBounds().right;
        float strokeBottom = getBounds().bottom;
        float strokeRadius = this.cornerRadius;
        canvas.drawRoundRect(strokeLeft, strokeTop, strokeRight, strokeBottom, strokeRadius, strokeRadius, this.strokePaint);
        Drawable drawable = this.content;
        if (drawable != null) {
            // The content is drawn last, so it sits above both the fill and the border.
            drawable.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        layoutContent();
    }
}
