/*
 * A view that draws its children and then a thin divider across its bottom edge, coloured from the
 * given fragment's outline colour.
 */
package com.mimezo.dialogfilters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.mimezo.components.BaseView;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.Theme;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;

public final class BottomLineView extends BaseView {
    public final Paint dividerPaint;

    public BottomLineView(Context context, FilterEditFragment fragment, Theme theme) {
        super(context, theme);
        Paint p = new Paint();
        // The outline colour is kept at 20% alpha, so the divider shows faintly.
        p.setColor(ColorMath.withAlpha(fragment.getThemedColor("app_outline"), 0.2f));
        this.dividerPaint = p;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Children are drawn first, so the divider paints over them.
        super.dispatchDraw(canvas);
        // 1.5dp divider along the bottom edge
        canvas.drawRect(0.0f, getMeasuredHeight() - DensityUtils.dpToPx(1.5f), getMeasuredWidth(), getMeasuredHeight(), this.dividerPaint);
    }
}
