/*
 * Draws an 18 dp square centred in the view from a progress value between 0 (unchecked) and 1
 * (checked). As progress rises the unchecked outline fades out, while the checked box, filled or
 * outlined by style, fades in together with its check mark. setChecked either jumps progress to
 * its end or animates it over 200 ms, and each change invalidates the view. onDraw then reads
 * progress and the three theme colour keys on every draw.
 */
package com.mimezo.ui.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A square check box: an outline when unchecked; when checked a check mark, in a filled box
 * (FILLED) or in an outline of the checked colour (OUTLINED); it fades between the two when
 * animated. Colours come by theme key through setColors.
 */
public class CheckBoxSquare extends View {

    /** How a checked box looks: FILLED in the checked colour, or OUTLINED in it. */
    public enum CheckBoxStyle {
        FILLED,
        OUTLINED
    }

    private final Theme.ResourcesProvider resourcesProvider;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path checkPath = new Path();
    private CheckBoxStyle style = CheckBoxStyle.FILLED;
    /**
     * Theme colour keys that are resolved through resourcesProvider at draw time; setColors
     * replaces all three at once.
     */
    private String uncheckedColorKey = "app_onSurface";
    private String checkedColorKey = "app_primary";
    private String checkColorKey = "app_onPrimary";
    private boolean checked;
    /**
     * 0 is fully unchecked and 1 fully checked; it sits in between while the animator runs, and
     * the alpha of both layers follows it.
     */
    private float progress;
    private ValueAnimator animator;

    public CheckBoxSquare(Context context, boolean alert, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkPaint.setStrokeWidth(AndroidUtilities.dp(2));
    }

    public void setCheckBoxStyle(CheckBoxStyle style) {
        this.style = style;
        invalidate();
    }

    /** The outline's colour, the filled box's, and the check mark's. */
    public void setColors(String unchecked, String checked, String check) {
        uncheckedColorKey = unchecked;
        checkedColorKey = checked;
        checkColorKey = check;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value, boolean animated) {
        // Setting the same state again is ignored, so a running animation is not restarted.
        if (value == checked) {
            return;
        }
        checked = value;
        // Cancelled first so that two animators never write progress at once.
        if (animator != null) {
            animator.cancel();
        }
        float target = value ? 1f : 0f;
        // A detached view skips the animation and jumps straight to the target.
        if (animated && isAttachedToWindow()) {
            // Starts from the current progress rather than 0 or 1, so unchecking halfway through a
            // check animation reverses from that point.
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = AndroidUtilities.dp(18);
        float left = (getMeasuredWidth() - size) / 2f;
        float top = (getMeasuredHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        float radius = AndroidUtilities.dp(style == CheckBoxStyle.OUTLINED ? 2 : 3);

        // The shared paint is reset to STROKE on every draw, because the checked layer of the
        // previous draw may have left it at FILL.
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(AndroidUtilities.dp(2));
        boxPaint.setColor(Theme.getColor(uncheckedColorKey, resourcesProvider));
        // Set after the colour, so it replaces the colour's own alpha. At progress 0.25 the
        // outline gets (int) 191.25 = 191 and the checked layer gets 63.
        boxPaint.setAlpha((int) (255 * (1f - progress)));
        canvas.drawRoundRect(rect, radius, radius, boxPaint);

        if (progress > 0) {
            // Outlined boxes keep an outline when checked, in the checked colour, around the mark.
            boxPaint.setStyle(style == CheckBoxStyle.OUTLINED ? Paint.Style.STROKE : Paint.Style.FILL);
            boxPaint.setColor(Theme.getColor(checkedColorKey, resourcesProvider));
            boxPaint.setAlpha((int) (255 * progress));
            canvas.drawRoundRect(rect, radius, radius, boxPaint);

            checkPaint.setColor(Theme.getColor(checkColorKey, resourcesProvider));
            checkPaint.setAlpha((int) (255 * progress));
            checkPath.reset();
            // The mark's points are fractions of the box size, so the mark scales with the 18 dp
            // box.
            checkPath.moveTo(left + size * 0.22f, top + size * 0.52f);
            checkPath.lineTo(left + size * 0.42f, top + size * 0.72f);
            checkPath.lineTo(left + size * 0.78f, top + size * 0.32f);
            canvas.drawPath(checkPath, checkPaint);
        }
    }
}
