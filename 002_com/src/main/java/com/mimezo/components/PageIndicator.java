/*
 * Draws a row of 8 dp pill-shaped dots for pager pages, widening the current dot and the one being
 * scrolled toward. IndicatorPageListener writes count, current, selected and offset directly and
 * then requests a layout or a redraw. onMeasure sizes the view from count, and onDraw lays the
 * dots out from left to right.
 */
package com.mimezo.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.core2.SynchronizedLazy;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.MathUtils;

public final class PageIndicator extends FrameLayout {
    public int count;
    /**
     * Stays -1 until the first scroll callback, and onDraw draws nothing while it is negative.
     */
    public int current;
    public float offset;
    public final SynchronizedLazy paint;
    public int selected;

    public PageIndicator(Context context, Theme theme) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.current = -1;
        this.paint = new SynchronizedLazy(new PaintFactory(2, theme));
        // FrameLayout skips onDraw by default; this call turns it on.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int current = this.current;
        if (current < 0 || this.count == 0) {
            return;
        }
        float measuredHeight = getMeasuredHeight();
        float dotHeight = DensityUtils.dpToPxInt(8);
        float radius = DensityUtils.dpToPxInt(8) / 2.0f;
        // Centres the 8 dp dots vertically; at the measured height of 8 dp, top is 0.
        float top = (measuredHeight / 2.0f) - (dotHeight / 2.0f);
        int count = this.count;
        float left = 0.0f;
        for (int index = 0; index < count; index++) {
            // the current dot shrinks and the next one grows while scrolling
            int width = index == current ? MathUtils.lerp(1.0f - this.offset, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(24)) : index == this.selected ? MathUtils.lerp(this.offset, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(24)) : DensityUtils.dpToPxInt(8);
            canvas.drawRoundRect(left, top, left + width, top + dotHeight, radius, radius, (Paint) this.paint.getValue());
            // Each step moves right by the drawn width plus an 8 dp gap.
            left += DensityUtils.dpToPxInt(8) + width;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no pages the view falls back to the normal FrameLayout measure.
        if (this.count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int activeWidth = DensityUtils.dpToPxInt(24);
        int step = DensityUtils.dpToPxInt(8) + DensityUtils.dpToPxInt(8);
        // The width is one 24 dp active dot plus 16 dp (a dot and a gap) for each other page: 3
        // pages give 2 × 16 + 24 = 56 dp wide and 8 dp tall.
        setMeasuredDimension(((this.count - 1) * step) + activeWidth, DensityUtils.dpToPxInt(8));
    }
}
