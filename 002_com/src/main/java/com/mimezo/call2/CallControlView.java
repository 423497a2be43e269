/*
 * Icon view that moves between an inactive look (progress 0) and an active look (progress 1) by
 * blending two palette colors toward theme surface colors. setActive either jumps straight to the
 * target or runs a 350 ms ValueAnimator from the current progress. setFraction rebuilds the
 * palette for a given fraction and redraws. The palette starts null and is filled from
 * defaultColors on the first setActive or attach. Any running animator is cancelled before a new
 * one starts and again on detach.
 */
package com.mimezo.call2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;

import com.mimezo.chip.IconView;
import com.mimezo.clicks.Theme;
import com.mimezo.colors.ColorBlend;
import com.mimezo.schema.ThemeColors;
import com.mimezo.tasks.AnimatorUpdateDispatcher2;
import com.mimezo.ui.widgets.Colors;

public final class CallControlView extends IconView {
    public static final int defaultState = 0;

    /**
     * Theme color values looked up once in the constructor and reused for every blend.
     */
    public final int onSurfaceKey;
    public final int surfaceKey;
    /**
     * Current blend fraction and the start point of the next animation; it starts at 1, the fully
     * active look.
     */
    public float progress = 1.0f;
    public ValueAnimator animator;
    /**
     * Palette that blends are computed from; null until setActive or onAttachedToWindow copies
     * defaultColors into it.
     */
    public Colors colors;

    public CallControlView(Context context, Theme resourcesProvider) {
        super(context, resourcesProvider);
        this.onSurfaceKey = ThemeColors.getColor(this, "app_onSurface");
        this.surfaceKey = ThemeColors.getColor(this, "app_surface");
    }

    /**
     * Builds a new Colors that copies elevation, backgroundColorDisabled, badgeColorDisabled and
     * fillColor unchanged, and replaces escortColor and bransuit with blends at fraction f against
     * the surface and on-surface theme colors. If both colors and defaultColors are null, nothing
     * changes.
     */
    public final void setFraction(float f) {
        Colors colors = this.colors;
        if (colors == null) {
            colors = defaultColors;
            if (colors == null) return;
        }
        Colors newColors = new Colors(colors.elevation, ColorBlend.blend(f, this.surfaceKey, colors.escortColor), colors.backgroundColorDisabled, ColorBlend.blend(f, this.onSurfaceKey, colors.bransuit), colors.badgeColorDisabled, colors.fillColor);
        setColors(newColors);
        RectF bounds = this.bounds;
        // Re-applies the current bounds size after the palette swap, truncating fractional width
        // and height to int.
        setSize((int) bounds.width(), (int) bounds.height());
        invalidate();
    }

    /**
     * Target is 1 when active, 0 otherwise. With isFirstAnimation false the view jumps to the
     * target at once. Otherwise it animates from the current progress, so an interrupted run
     * continues from where it stopped. Example: at progress 0.4, setActive(false, true) animates
     * 0.4 to 0 over the full 350 ms.
     */
    public final void setActive(boolean active, boolean isFirstAnimation) {
        if (this.colors == null) {
            this.colors = defaultColors;
        }
        float target = active ? 1.0f : 0.0f;

        ValueAnimator animator = this.animator;
        if (animator != null) {
            // Cancelling first keeps two animators from writing colors at the same time.
            animator.cancel();
        }

        if (!isFirstAnimation) {
            this.progress = target;
            setFraction(target);
            return;
        }

        ValueAnimator newAnimator = ValueAnimator.ofFloat(this.progress, target);
        newAnimator.setDuration(350);
        newAnimator.addUpdateListener(new AnimatorUpdateDispatcher2(this, 14, newAnimator));
        // Stored so the next setActive or a detach can cancel it.
        this.animator = newAnimator;
        newAnimator.start();
    }

    /**
     * Initializes only while colors is still null; on later attaches colors is already set, so the
     * current look is kept. The first look follows isEnabled and is applied without animation.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (colors != null) {
            return;
        }
        colors = defaultColors;
        float target = isEnabled() ? 1.0F : 0.0F;
        this.progress = target;
        setFraction(this.progress);
    }

    @Override
    public void onDetachedFromWindow() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            // Stops a running animation so it does not keep updating a view that has left the
            // window.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
