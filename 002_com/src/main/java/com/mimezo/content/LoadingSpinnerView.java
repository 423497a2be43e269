/*
 * Full-area overlay that dims whatever lies beneath it with the onBackground color at 16% alpha.
 * On top it draws a 64dp rounded card in surface2, with a 20dp spinner tinted onSurface at its
 * center. Colors are looked up by key through ThemeColors, with this view as the ResourceHost and
 * the theme passed in. onMeasure places the card and the spinner, onDraw paints them, and draw
 * keeps requesting frames while the spinner's animator runs. The view starts GONE and is clickable
 * and focusable.
 */
package com.mimezo.content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.mimezo.animation3.LoadingDrawable;
import com.mimezo.clicks.Theme;
import com.mimezo.resources.ResourceHost;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.NoOpTouchListener;

public final class LoadingSpinnerView extends View implements ResourceHost {
    public static final int DEFAULT_VALUE = 0;
    public ViewPropertyAnimator animator;
    /**
     * Card rectangle, recomputed in onMeasure and only read in onDraw.
     */
    public final RectF bounds = new RectF();
    public final Paint backgroundPaint;
    public final LoadingDrawable spinner;
    public final Theme host;
    public int targetVisibility;

    public LoadingSpinnerView(Context context, Theme host) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.host = host;
        spinner = new LoadingDrawable(context, DensityUtils.dpToPxInt(20), 0);
        // MULTIPLY tints the spinner's pixels by the onSurface color instead of replacing them.
        spinner.setColorFilter(new PorterDuffColorFilter(getColor("app_onSurface"), PorterDuff.Mode.MULTIPLY));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getColor("app_surface2"));
        targetVisibility = -1;

        setBackgroundColor(ColorMath.withAlpha(getColor("app_onBackground"), 0.16f));
        setClickable(true);
        setFocusable(true);
        setOnTouchListener(new NoOpTouchListener(24));
        setVisibility(GONE);
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
        }

        // super.draw paints the dim background color first, then calls onDraw for the card and the
        // spinner.
        super.draw(canvas);

        // Keep redrawing while the spinner animates
        if (spinner.animator.isRunning()) {
            postInvalidateOnAnimation();
        }
    }

    @Override // com.mimezo.resources.ResourceHost
    public final Theme getTheme() {
        return this.host;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
        }
        super.onDraw(canvas);

            // Both corner radii are 16dp, so the card's corners are circular arcs.
            float cornerRadius = (float) DensityUtils.dpToPxInt(16);
            float cornerRadius2 = (float) DensityUtils.dpToPxInt(16);
            Paint paint = backgroundPaint;
            {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius2, paint);
            }
            spinner.draw(canvas);
    }


    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example, with 20dp at 20px and 64dp at 64px and a measured size of 200x100: the spinner
        // gets bounds (90, 40, 110, 60) and the card gets (68, 18, 132, 82). The spinner uses
        // integer division, so an odd width floors its left edge, while the card keeps the half
        // pixel.
        int actualSize = DensityUtils.dpToPxInt(20);
        int iconPaddingLeft = (getMeasuredWidth() - actualSize) / 2;
        int iconPaddingTop = (getMeasuredHeight() - actualSize) / 2;
        spinner.setBounds(iconPaddingLeft, iconPaddingTop, iconPaddingLeft + actualSize, actualSize + iconPaddingTop);
        int containerSize = DensityUtils.dpToPxInt(64);
        float cLeft = (getMeasuredWidth() - containerSize) / 2.0f;
        float cTop = (getMeasuredHeight() - containerSize) / 2.0f;
        bounds.set(
           cLeft,
           cTop,
            cLeft + (float) containerSize,
            cTop + (float) containerSize
        );
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
