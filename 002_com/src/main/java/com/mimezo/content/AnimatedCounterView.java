/*
 * Draws an integer as a row of per-digit StaticLayouts and animates each change by sliding the
 * changed digits up or down while cross-fading them. setValue splits the new number into digits,
 * keeps the layouts of digits that stayed the same, moves the outgoing ones into previousLayouts
 * and drives progress from ±1 to 0 with an ObjectAnimator. onDraw reads both lists and progress to
 * place and fade each digit. Nothing is drawn until setValue or refreshTextSize has built layouts,
 * because the constructor leaves both lists empty.
 */
package com.mimezo.content;

import android.graphics.Paint;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Layout;
import android.text.StaticLayout;
import com.mimezo.support.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class AnimatedCounterView extends View {

    /**
     * Layouts of the digits now shown, one per character of the current value, from left to right.
     */
    public final ArrayList currentLayouts;
    /**
     * Layouts of the digits being replaced, matched by index to the old string. A reused digit's
     * slot is set to null so it is not drawn as outgoing.
     */
    public final ArrayList previousLayouts;

    public final TextPaint textPaint;

    /**
     * Runs from -1 or 1 back to 0. It is negative while counting up, positive while counting down,
     * and 0 at rest.
     */
    public float progress;
    public ObjectAnimator animator;

    public boolean animateWidth;

    /**
     * Measured widths of the new and old number strings. setValue sets them and onDraw uses them
     * to center the text.
     */
    public float newTextWidth;
    public float oldTextWidth;

    public int value;

    public AnimatedCounterView(Context context) {
        super(context);
        currentLayouts = new ArrayList();
        previousLayouts = new ArrayList();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        value = 1;
    }

    public final float getProgress() {
        return progress;
    }

    /**
     * Target of the "progress" property that the ObjectAnimator drives by name. It redraws only
     * when the value actually changes.
     */
    public final void setProgress(float value) {
        if (progress == value) {
            return;
        }
        progress = value;
        invalidate();
    }

    public final void setValue(int value, boolean animated) {
        // An animated call with an unchanged value does nothing. A non-animated call still
        // rebuilds the layouts, and refreshTextSize depends on that.
        if (this.value == value && animated) {
            return;
        }

        // Cancelling calls onAnimationEnd, which clears previousLayouts before the copy below.
        // Only the digits currently shown become outgoing.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        previousLayouts.clear();
        previousLayouts.addAll(this.currentLayouts);
        currentLayouts.clear();

        // newTextValue holds the old value's text and currentStr the new one. Both must be built
        // before this.value is overwritten below.
        String newTextValue = String.format(Locale.US, "%d", this.value);
        String currentStr = String.format(Locale.US, "%d", value);
        // Sets where progress starts: -1 when counting up, 1 when counting down.
        boolean incrementing = value > this.value;

        newTextWidth = textPaint.measureText(currentStr);
        oldTextWidth = textPaint.measureText(newTextValue);

        boolean isNeedAnimateWidth = animateWidth && newTextWidth != oldTextWidth;
        this.value = value;
        this.progress = 0.0f;

        // Digits that did not change reuse their old layout; the others get new layouts and are animated.
        for (int i = 0; i < currentStr.length(); i++) {
            String currentChar = currentStr.substring(i, i + 1);
            String oldChar = null;
            // A digit counts as unchanged only when compared at the same index and old layouts
            // exist. After refreshTextSize empties the lists, every digit gets a new layout.
            if (!previousLayouts.isEmpty() && i < newTextValue.length()) {
                oldChar = newTextValue.substring(i, i + 1);
            }

            // Example: going from 10 to 11 reuses the first '1' and nulls its old slot. The second
            // digit gets a new '1' layout while the old '0' animates out.
            if (!isNeedAnimateWidth && oldChar != null && oldChar.equals(currentChar)) {
                currentLayouts.add(previousLayouts.get(i));
                previousLayouts.set(i, null);
            } else {
                // While the width animates, a digit with no old counterpart gets an empty outgoing
                // layout appended. This keeps previousLayouts non-empty, so the change still
                // animates.
                if (isNeedAnimateWidth && oldChar == null) {
                    previousLayouts.add(new StaticLayout("", textPaint, 0, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false));
                }
                // The layout width is the glyph's measured width rounded up, so the single
                // character fits on one line.
                currentLayouts.add(new StaticLayout(
                        currentChar,
                        textPaint,
                        (int) Math.ceil(textPaint.measureText(currentChar)),
                        Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
                ));
            }
        }

        // With no outgoing layouts, the new digits simply appear at rest, since progress is
        // already 0.
        if (animated && !previousLayouts.isEmpty()) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(
                this,
                "progress",
                new float[]{incrementing ? -1f : 1f, 0}
            );
            animation.setDuration(150);
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The outgoing digits are gone once the change has played.
                    animator = null;
                    previousLayouts.clear();
                    invalidate();
                }
            });
            animator = animation;
            animation.start();
        }

        invalidate();
    }

    /**
     * Sets the text size to 16dp in pixels, drops all layouts and rebuilds them without animation
     * at the current value, so they pick up the new size.
     */
    public final void refreshTextSize() {
        textPaint.setTextSize(DensityUtils.dpToPxInt(16));
        previousLayouts.clear();
        currentLayouts.clear();
        setValue(this.value, false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float animateToWidth;
        float animateFromWidth;

        Intrinsics.checkNotNullParameter(canvas, "canvas");

        if (currentLayouts.isEmpty()) {
            return;
        }

        int a;
        StaticLayout previousLayout = null;
        StaticLayout currentLayout = null;
        float width = 0.0f;
        float translateX = 0.0f;

        // animateFromWidth centers the new text. translateX is the shift from there to where the
        // old text was centered, and outgoing digits are drawn with that shift. Example: measured
        // width 100, new width 40 and old width 20 give 30, 40 and a translateX of 10.
        if (animateWidth) {
            animateFromWidth = (getMeasuredWidth() - newTextWidth) / 2.0f;
            animateToWidth = (getMeasuredWidth() - oldTextWidth) / 2.0f;
            translateX = animateToWidth - animateFromWidth;
        } else {
            animateFromWidth = 0.0f;
            animateToWidth = 0.0f;
        }

        StaticLayout firstLayout = (StaticLayout) currentLayouts.get(0);
        // The first layout's height is used for vertical centering and is also the distance a
        // digit slides.
        float lineHeight = firstLayout != null ? firstLayout.getHeight() : 0f;

        canvas.save();
        canvas.translate(getPaddingLeft() + animateFromWidth, (getMeasuredHeight() - lineHeight) / 2);

        // Walks both lists together, so extra outgoing or incoming digits at the end are still
        // visited.
        for (int i = 0, max = Math.max(currentLayouts.size(), previousLayouts.size()); i < max; i++) {
            canvas.save();

            previousLayout = null;
            if (i < previousLayouts.size()) {
                previousLayout = (StaticLayout) previousLayouts.get(i);
            }

            currentLayout = null;
            if (i < currentLayouts.size()) {
                currentLayout = (StaticLayout) currentLayouts.get(i);
            }

            // Counting down: the old digit fades out as it moves up from its place, and the new
            // one fades in rising from one line below. Example: at progress 0.5 both draw at alpha
            // 127, the old digit half a line up and the new one half a line down.
            if (progress > 0) {
                if (previousLayout != null) {
                    textPaint.setAlpha((int) (255 * progress));

                    canvas.save();
                    canvas.translate(translateX, lineHeight * (progress - 1.0f));
                    previousLayout.draw(canvas);
                    canvas.restore();

                    if (currentLayout != null) {
                        a = (int) (255 * (1.0f - progress));
                        textPaint.setAlpha(a);
                        canvas.translate(0.0f, lineHeight * progress);
                    }
                } else {
                    // This digit has nothing outgoing (it was reused or is new), so it is drawn
                    // fully opaque in place.
                    textPaint.setAlpha(255);
                }
            } else if (progress < 0) {
                if (previousLayout != null) {
                    a = (int) (255 * -progress);
                    textPaint.setAlpha(a);

                    canvas.save();
                    canvas.translate(translateX, lineHeight * (progress + 1));
                    previousLayout.draw(canvas);
                    canvas.restore();
                }

                if (currentLayout != null) {
                    // A new digit with no outgoing counterpart animates only in the last column.
                    // Example: from 9 to 10, the appended '0' slides in.
                    if (i == max - 1 || previousLayout != null) {
                        a = (int) (255 * (progress + 1));
                        textPaint.setAlpha(a);
                        canvas.translate(0.0f, lineHeight * progress);
                    } else {
                        textPaint.setAlpha(255);
                    }
                }
            }
            else if (currentLayout != null) {
                textPaint.setAlpha(255);
            }

            if (currentLayout != null) {
                currentLayout.draw(canvas);
            }

            canvas.restore();

            // Moves right by the digit just drawn, or by the outgoing one when no current digit
            // sits at this index, plus a 1dp gap.
            if (currentLayout != null) {
                width = currentLayout.getLineWidth(0);
            } else {
                if (previousLayout == null) {
                    width = 0.0f;
                } else {
                    width = previousLayout.getLineWidth(0);
                }
            }

            canvas.translate(width + DensityUtils.dpToPxInt(1), 0.0f);

            // Keeps the outgoing digits at their old x positions. Example: an old digit 30 wide
            // replaced by one 20 wide adds 10 to translateX for the columns after it.
            if (previousLayout != null && currentLayout != null) {
                translateX += previousLayout.getLineWidth(0) - currentLayout.getLineWidth(0);
            }
        }

        canvas.restore();
    }
}
