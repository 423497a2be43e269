/*
 * Shows a title beside a hand-drawn checkbox and animates checking by moving progress between 0
 * and 1. setChecked either starts a 300 ms ValueAnimator or sets progress directly, and
 * setProgress triggers a redraw. onDraw turns progress into a box that briefly shrinks and blends
 * its border color in the first half, then a two-stroke tick in the second half. performClick
 * toggles the state and reports it to onCheckedChangeListener. The expanded flag switches the
 * colors to the error color and makes onMeasure stack the lazily created subtitle under the title.
 */
package com.mimezo.content;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.animation.AnimatorUpdateHandler;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.clicks.Theme;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.core2.UninitializedValue;
import com.mimezo.graphics.ColorBlend;
import com.mimezo.groupcall.PayloadTask;
import com.mimezo.homecountry.TextViewUtils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MathUtils;
import com.mimezo.messenger.LocaleController;
import com.mimezo.resources.ResourceHost;

public final class CheckView extends FrameLayout implements ResourceHost {

    /**
     * These sizes are converted from dp once, when the class is loaded.
     */
    public static final int boxSize = DensityUtils.dpToPxInt(18);
    public static final float cornerRadius = DensityUtils.dpToPxInt(3);
    public static final float strokeWidth = DensityUtils.dpToPxInt(2);

    public static final int startMargin = DensityUtils.dpToPxInt(24);
    public static final int topMargin = DensityUtils.dpToPxInt(10);

    public static final int spacing = DensityUtils.dpToPxInt(6);
    public final Theme themeHost;
    public final int errorColor;
    public final int outlineColor;
    public final int subtitleColor;
    public final int uncheckedColor;
    public final Paint borderPaint;
    public final Path tickPath;
    public final Paint tickPaint;
    public final RectF boxRect;

    /**
     * Holds the subtitle view, which is created on the first getSubtitleView call.
     */
    public final SynchronizedLazy lazySubtitle;
    public final ChipView titleView;
    /**
     * Receives the new checked state after each click toggle. It may be null.
     */
    public Extractor onCheckedChangeListener;
    public ValueAnimator animator;

    public boolean checked;
    public boolean expanded;

    /**
     * 0 means unchecked and 1 means checked; values in between come from the animator. Below 0.5
     * only the box changes, and above 0.5 the tick is drawn.
     */
    public float progress;

    public CheckView(Context context, Theme baseHost) {

        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        // Assigned before the color lookups below, which pass this view as the host whose getTheme
        // returns it.
        themeHost = baseHost;
        outlineColor = ThemeColors.getColor(this, "app_onSurfaceVariant");
        uncheckedColor = ThemeColors.getColor(this, "app_onSurfaceVariant");
        subtitleColor = ThemeColors.getColor(this, "app_onSurfaceVariant");
        errorColor = ThemeColors.getColor(this, "app_error");

        var titleColor = ThemeColors.getColor(this, "app_onBackground");

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        final var tick = new Paint(Paint.ANTI_ALIAS_FLAG);
        tick.setStrokeWidth(strokeWidth);
        tick.setStrokeCap(Paint.Cap.SQUARE);
        tick.setStyle(Paint.Style.STROKE);
        tickPaint = tick;

        boxRect = new RectF();
        tickPath = new Path();
        titleView = new ChipView(context, baseHost);
        titleView.setTextStyle(TextStyle.Subtitle3);
        TextViewUtils.setLineHeight(titleView, DensityUtils.dpToPxInt(20));
        titleView.setTextColor(titleColor);

        lazySubtitle = new SynchronizedLazy(new PayloadTask(context, 11, this));
        // FrameLayout skips onDraw by default, but the box and tick are drawn there, so drawing
        // has to be enabled.
        setWillNotDraw(false);
        // Gravity 8388611 is Gravity.START. The title is indented by the box size plus startMargin
        // so it clears the box.
        addView(titleView, LayoutUtils.createFrame(-1, -2, 8388611, boxSize + startMargin, topMargin, 0, 0));
    }

    public final ChipView getSubtitleView() {
        return (ChipView)lazySubtitle.getValue();
    }

    /**
     * The second argument asks for animation, but the change animates only while the view is
     * attached to a window. A call with the current state is ignored.
     */
    public final void setChecked(final boolean checked, final boolean b) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        final boolean attachedToWindow = this.isAttachedToWindow();
        final float n = 0.0f;
        if (attachedToWindow && b) {
            final ValueAnimator animator = this.animator;
            if (animator != null) {
                animator.cancel();
            }
            this.animator = null;
            // Starts from the current progress, so reversing mid-animation continues from where it
            // was instead of jumping.
            final ValueAnimator ofFloat = ValueAnimator.ofFloat(this.progress, checked ? 1.0f : 0.0f);
            ofFloat.setDuration(300L);
            ofFloat.addUpdateListener(new AnimatorUpdateHandler(29, this));
            ofFloat.addListener(new CheckViewAnimatorListener(this, 1));
            ofFloat.addListener(new CheckViewAnimatorListener(this, 0));
            ofFloat.start();
            this.animator = ofFloat;
        }
        else {
            // When not attached or not animated, any running animation is dropped and progress
            // jumps straight to 0 or 1.
            final ValueAnimator animator2 = this.animator;
            if (animator2 != null) {
                animator2.cancel();
            }
            this.animator = null;
            float progress = n;
            if (checked) {
                progress = 1.0f;
            }
            this.setProgress(progress);
        }
    }

    @Override
    public final Theme getTheme() {
        return this.themeHost;
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        this.animator = null;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float n;
        // n rises from 0 to 1 over the first half of progress and falls back to 0 over the second
        // half. Example: progress 0.25 and 0.75 both give n = 0.5.
        if (this.progress <= 0.5f) {
            n = this.progress / 0.5f;
        }
        else {
            n = 2.0f - this.progress / 0.5f;
        }
        int n2;
        // Checked ends at uncheckedColor and unchecked ends at outlineColor. While progress is at
        // most 0.5, the border is blended by n between the two.
        if (this.expanded) {
            n2 = this.errorColor;
        }
        else {
            final boolean checked = this.checked;
            final int outlineColor = this.outlineColor;
            final int uncheckedColor = this.uncheckedColor;
            if (checked) {
                n2 = uncheckedColor;
                if (this.progress <= 0.5f) {
                    n2 = ColorBlend.blend(n, outlineColor, uncheckedColor);
                }
            }
            else {
                n2 = outlineColor;
                if (this.progress <= 0.5f) {
                    n2 = ColorBlend.blend(n, uncheckedColor, outlineColor);
                }
            }
        }
        this.borderPaint.setColor(n2);
        // The inset grows to 1dp at progress 0.5 and returns to 0, so the box briefly shrinks by
        // 1dp on each side. Because n never exceeds 1, the min only caps the value.
        final float min = Math.min(n * DensityUtils.dpToPxInt(1), (float)DensityUtils.dpToPxInt(1));
        float n3;
        // The box sits 4dp in from the start edge, which is the right edge under RTL. Its width is
        // boxSize minus twice the inset in both directions.
        if (LocaleController.isRTL) {
            n3 = this.getMeasuredWidth() - CheckView.boxSize + min - DensityUtils.dpToPxInt(4);
        }
        else {
            n3 = DensityUtils.dpToPxInt(4) + min;
        }
        float n4;
        if (LocaleController.isRTL) {
            n4 = n3 + CheckView.boxSize - min * 2;
        }
        else {
            n4 = DensityUtils.dpToPxInt(4) + (CheckView.boxSize - min);
        }
        // The square is centered vertically. Example with 1dp = 3px at progress 0.5: the inset is
        // 3 and boxSize is 54, so the box is 48px wide and starts 3px below the centered top.
        final float n5 = (this.getHeight() - CheckView.boxSize) / 2.0f + min;
        final RectF boxRect = this.boxRect;
        boxRect.set(n3, n5, n4, n5 + CheckView.boxSize - min * 2);
        final Paint borderPaint = this.borderPaint;
        int alpha;
        // A disabled view draws the box at half alpha, matching the title's 0.5 alpha in
        // setEnabled.
        if (this.isEnabled()) {
            alpha = 255;
        }
        else {
            alpha = 128;
        }
        borderPaint.setAlpha(alpha);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(CheckView.strokeWidth);
        canvas.drawRoundRect(boxRect, CheckView.cornerRadius, CheckView.cornerRadius, this.borderPaint);
        // The tick appears only in the second half of progress.
        if ((this.checked || this.progress > 0.0f) && this.progress > 0.5f) {
            int color;
            if (!this.expanded) {
                color = this.subtitleColor;
            }
            else {
                color = this.errorColor;
            }
            this.tickPaint.setColor(color);
            final Paint tickPaint = this.tickPaint;
            int alpha2;
            if (this.isEnabled()) {
                alpha2 = 255;
            }
            else {
                alpha2 = 128;
            }
            tickPaint.setAlpha(alpha2);
            // n6 maps progress 0.5..1 onto 0..1. The tick runs from 25%/50% of the box to a corner
            // at 45%/70% and ends at 75%/35%, as width/height fractions measured from the
            // top-left.
            final float n6 = (this.progress - 0.5f) * 2;
            final float left = boxRect.left;
            final float n7 = boxRect.width() * 0.25f + left;
            final float top = boxRect.top;
            final float n8 = boxRect.height() * 0.5f + top;
            final float n9 = boxRect.left + boxRect.width() * 0.45f;
            final float n10 = boxRect.top + boxRect.height() * 0.7f;
            final float n11 = boxRect.left + boxRect.width() * 0.75f;
            final float n12 = boxRect.top + boxRect.height() * 0.35f;
            if (n6 > 0.0f) {
                // The tick is drawn in two strokes: the short leg first, then the long leg past halfway.
                final Path tickPath = this.tickPath;
                tickPath.reset();
                // The first leg is complete at n6 = 0.5, and then the second leg grows with n13.
                // Example: progress 0.875 gives n6 = 0.75, a full first leg and a second leg drawn
                // halfway.
                final float min2 = Math.min(n6 * 2, 1.0f);
                final float lerp = MathUtils.lerp(n7, n9, min2);
                final float lerp2 = MathUtils.lerp(n8, n10, min2);
                tickPath.moveTo(n7, n8);
                tickPath.lineTo(lerp, lerp2);
                if (n6 > 0.5f) {
                    final float n13 = (n6 - 0.5f) * 2;
                    tickPath.lineTo(MathUtils.lerp(n9, n11, n13), MathUtils.lerp(n10, n12, n13));
                }
                canvas.drawPath(tickPath, this.tickPaint);
            }
        }
        this.invalidate();
    }

    @Override
    public final void onMeasure(int i, final int n) {
        // Children are measured first because the height below is computed from their sizes.
        for (int childCount = this.getChildCount(), j = 0; j < childCount; ++j) {
            this.measureChildWithMargins(this.getChildAt(j), i, 0, n, 0);
        }
        int height;
        // Expanded: the subtitle is shifted down by the title height plus spacing, and its height
        // is added. Collapsed example: a 20dp title gives 20 + 2 × 10dp = 40dp.
        if (this.expanded) {
            height = this.titleView.getMeasuredHeight() + CheckView.spacing;
            this.getSubtitleView().setTranslationY((float)height);
            height = CheckView.topMargin * 2 + this.getSubtitleView().getMeasuredHeight() + height;
        }
        else {
            height = CheckView.topMargin * 2 + this.titleView.getMeasuredHeight();
        }
        // resolveSize lets the parent's height spec cap or replace the computed height.
        this.setMeasuredDimension(i, View.resolveSize(height, n));
    }

    @Override
    public final int getColor(final String s) {
        return ThemeColors.getColor(this, s);
    }

    @Override
    public final boolean performClick() {
        // A disabled view does not toggle and reports no click. Otherwise the toggle and listener
        // run before super.performClick, so click listeners already see the new state.
        if (!this.isEnabled()) {
            return false;
        }
        this.setChecked(this.checked ^ true, true);
        final Extractor onCheckedChangeListener = this.onCheckedChangeListener;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.extract(this.checked);
        }
        return super.performClick();
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Clickability and focus follow the enabled state, so a disabled view takes no click
        // input.
        this.setClickable(enabled);
        this.setFocusable(enabled);
        this.titleView.setAlpha(enabled ? 1.0f : 0.5f);
        // Only touch the subtitle if it has already been created.
        if (this.lazySubtitle.value != UninitializedValue.INSTANCE) {
            this.getSubtitleView().setAlpha(enabled ? 1.0f : 0.5f);
        }
        this.invalidate();
    }

    /**
     * Receives progress from setChecked and redraws only on a real change.
     */
    public final void setProgress(final float n) {
        if (this.progress == n) {
            return;
        }
        this.progress = n;
        this.invalidate();
    }
}
