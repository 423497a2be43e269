/*
 * Acts as the full-screen container of a SheetDialog, hosting its list layout and painting the
 * sheet's backdrop. Vertical translation is forwarded to the list layout, so the sheet content
 * moves while the container stays put. Layout sizes the list's top padding and records keyboard
 * visibility, and drawing uses scrollOffsetY and headerOffset to place the shadow and a rounded
 * header, fading a status-bar strip once the sheet reaches the top.
 */
package com.mimezo.tasks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.mimezo.clicks.ThemeColors;
import com.mimezo.tasks2.AndroidUtilities;

public final class SheetContainerView extends BaseFrameLayout {
    public final SheetDialog sheet;
    public final Paint shadowPaint = new Paint(1);
    /**
     * Holds the last top state seen by dispatchDraw, and the fill animation restarts only when
     * this flips, not on every frame.
     */
    public boolean atTop = false;
    public boolean ignoreLayout = false;
    public ValueAnimator fillAnimator;
    public boolean keyboardVisible = false;
    public float fillProgress = 0.0f;
    /**
     * Reused for every header draw, and only the first four entries, the top-left and top-right x
     * and y radii, are written, so the bottom corners stay square.
     */
    public final float[] cornerRadii = new float[8];

    public SheetContainerView(SheetDialog dialog, Context context) {
        super(context, null);
        this.sheet = dialog;
        setWillNotDraw(false);
        int padding = dialog.horizontalPadding;
        setPadding(padding, 0, padding, 0);
        this.delegate = new ContainerDelegate(this);
    }

    @Override
    public final float getTranslationY() {
        return this.sheet.listLayout.getTranslationY();
    }

    @Override
    public final void setTranslationY(float translationY) {
        this.sheet.listLayout.setTranslationY(translationY);
        // The shadow and header drawn here follow the list layout's translation, so this view must
        // redraw when it changes.
        invalidate();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        AndroidUtilities.runOnUIThread(new CacheRequest(14, this), 200L);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so only the start of a gesture can dismiss, and a scrollOffsetY
        // of 0 turns the check off.
        if (motionEvent.getAction() == 0) {
            SheetDialog dialog = this.sheet;
            // A tap above the sheet's top edge dismisses it.
            if (dialog.scrollOffsetY != 0 && motionEvent.getY() < dialog.scrollOffsetY) {
                dialog.dismiss();
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return !this.sheet.dismissing && super.onTouchEvent(motionEvent);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so the container always takes the full offered height
        // whatever mode the parent used.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(size, 1073741824));
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        SheetDialog dialog = this.sheet;
        // Progress is scrollOffsetY over twice headerOffset, clamped to 0..1. With headerOffset 50
        // and scrollOffsetY 40 it is 0.4, and at scrollOffsetY 0 it is 0, which counts as reaching
        // the top.
        float max = Math.max(0.0f, dialog.scrollOffsetY / (dialog.headerOffset * 2.0f));
        float min = 1.0f;
        float min2 = Math.min(1.0f, max);
        canvas.save();
        int padding = dialog.horizontalPadding;
        float translationY = dialog.listLayout.getTranslationY();
        int offset = dialog.headerOffset;
        canvas.translate(0.0f, translationY - offset);
        canvas.restore();
        final boolean reachedTop = min2 == 0.0f && !dialog.dismissing;
        if (this.atTop != reachedTop) {
            ValueAnimator valueAnimator = this.fillAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.atTop = reachedTop;
            ValueAnimator valueAnimator2 = this.fillAnimator;
            // The first change creates the animator and later ones reuse it with new end points.
            // Both start from the current fillProgress, so a reversal in mid-animation carries on
            // from where the strip is.
            if (valueAnimator2 == null) {
                if (!reachedTop) {
                    min = 0.0f;
                }
                this.fillAnimator = ValueAnimator.ofFloat(this.fillProgress, min);
                this.fillAnimator.addUpdateListener(new AnimatorUpdateDispatcher(25, this));
                this.fillAnimator.setDuration(200L);
            } else {
                float[] values = new float[2];
                values[0] = this.fillProgress;
                if (!reachedTop) {
                    min = 0.0f;
                }
                values[1] = min;
                valueAnimator2.setFloatValues(values);
            }
            this.fillAnimator.start();
        }
        if (this.fillProgress > 0.0f) {
            int color = ThemeColors.getColor(dialog.resourcesProvider, "dialogBackground");
            // The strip uses dialogBackground darkened to 80% per channel, with alpha taken from
            // fillProgress. Colour (200,100,50) at fillProgress 0.5 gives alpha 127 and channels
            // (160,80,40).
            int argb = Color.argb((int) (this.fillProgress * 255.0f), (int) (Color.red(color) * 0.8f), (int) (Color.green(color) * 0.8f), (int) (Color.blue(color) * 0.8f));
            Paint paint = this.shadowPaint;
            paint.setColor(argb);
            canvas.drawRect(padding, 0.0f, getMeasuredWidth() - padding, AndroidUtilities.statusBarHeight, paint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        SheetDialog dialog = this.sheet;
        SheetListLayout listLayout = dialog.listLayout;
        int size = View.MeasureSpec.getSize(getMeasuredHeight());
        int keyboardHeight = getKeyboardHeight();
        // The list's top padding is 16% of the height plus the keyboard height, so 2000 pixels
        // with no keyboard gives 320.
        int paddingTop = (int) ((size + keyboardHeight) * 0.16f);
        this.ignoreLayout = true;
        if (keyboardHeight > AndroidUtilities.dp(20.0f)) {
            listLayout.setKeyboardVisible(true);
            dialog.keyboardHidden = false;
            this.keyboardVisible = true;
        } else {
            listLayout.setKeyboardVisible(false);
            dialog.keyboardHidden = true;
            this.keyboardVisible = false;
        }
        View view = listLayout.listView;
        // The padding is only reset when it differs, and the list layout's ignoreLayout flag is
        // held true just around the change.
        if (view.getPaddingTop() != paddingTop) {
            listLayout.ignoreLayout = true;
            view.setPadding(0, paddingTop, 0, 0);
            listLayout.ignoreLayout = false;
        }
        int padding = dialog.horizontalPadding;
        setPadding(padding, 0, padding, 0);
        // Cleared after setPadding and before super.onLayout, so only this method's own padding
        // change is kept from requesting another layout.
        this.ignoreLayout = false;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        SheetDialog dialog = this.sheet;
        int padding = dialog.horizontalPadding;
        GradientDrawable gradientDrawable = dialog.headerDrawable;
        dialog.updateLayout();
        super.onDraw(canvas);
        float max = Math.max(0.0f, dialog.scrollOffsetY / (dialog.headerOffset * 2.0f));
        float min = Math.min(1.0f, max);
        int offset = dialog.headerOffset;
        // shift falls from headerOffset to 0 as progress rises from 0 to 1, while the canvas moves
        // up by headerOffset. At headerOffset 50 and progress 0.4, shift is 30, so the shadow sits
        // 20 above scrollOffsetY minus backgroundPaddingTop.
        int shift = (int) ((1.0f - min) * offset);
        int translation = -offset;
        canvas.save();
        canvas.translate(0.0f, dialog.listLayout.getTranslationY() + translation);
        Drawable drawable = dialog.shadowDrawable;
        drawable.setBounds(0, (dialog.scrollOffsetY - dialog.backgroundPaddingTop) + shift, getMeasuredWidth(), getMeasuredHeight() + (translation < 0 ? -translation : 0));
        drawable.draw(canvas);
        // The rounded band is drawn only in mid-transition, its corner radius scaling with
        // progress (0.5 gives half of 12dp), and it is 24dp tall.
        if (min > 0.0f && min < 1.0f) {
            float radius = AndroidUtilities.dp(12.0f) * min;
            gradientDrawable.setColor(ThemeColors.getColor(dialog.resourcesProvider, "app_surface"));
            float[] radii = this.cornerRadii;
            radii[3] = radius;
            radii[2] = radius;
            radii[1] = radius;
            float cornerRadius = radius;
            radii[0] = cornerRadius;
            gradientDrawable.setCornerRadii(radii);
            gradientDrawable.setBounds(padding, dialog.scrollOffsetY + shift, getWidth() - padding, AndroidUtilities.dp(24.0f) + dialog.scrollOffsetY + shift);
            gradientDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public final void requestLayout() {
        if (this.ignoreLayout) {
            return;
        }
        super.requestLayout();
    }
}
