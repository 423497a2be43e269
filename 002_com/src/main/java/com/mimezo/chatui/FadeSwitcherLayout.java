/*
 * Stacks two child views and draws each through its own offscreen layer, so that the right part of
 * a child fades out over a fixed-width gradient and everything past the fade is cleared. Where
 * each child's fade starts comes from fractions, by index. A fraction of 0 draws the first child
 * whole. A fraction of 0.75 keeps only the leftmost quarter of the second child before its fade.
 * When selectionEnd is set and the current view is partly transparent, that selection's horizontal
 * span is cut out of the current view and filled from the first view.
 */
package com.mimezo.chatui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.ChatTextView;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.tasks2.AndroidUtilities;

public final class FadeSwitcherLayout extends FrameLayout {

    public int currentIndex;
    public final View[] views = new View[2];
    public AnimatorSet animatorSet;

    /**
     * Fraction by child index. The fade starts at width times (1 minus fraction), so 0 leaves a
     * child whole.
     */
    public final float[] fractions = { 0f, 0.75f };

    public final int fadeWidth;
    public final LinearGradient fadeGradient;
    public final Paint fadePaint;
    public final Matrix gradientMatrix;
    public final Paint clearPaint;

    /**
     * Character offset that marks the end of the selection cut. A value of 0 or less turns the cut
     * off.
     */
    public int selectionEnd = -1;
    public final RectF clipRect = new RectF();

    public FadeSwitcherLayout(Context context, ChatTextView one, View two) {
        super(context);
        this.fadeWidth = AndroidUtilities.dp(24);
        views[0] = one;
        views[1] = two;
        addView(one, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(views[1], LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        gradientMatrix = new Matrix();
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // In local coordinates the gradient goes from transparent at x = fadeWidth to opaque at x
        // = 0. Under DST_IN only its alpha matters, and that alpha scales what the child already
        // drew.
        fadeGradient = new LinearGradient(fadeWidth, 0, 0, 0, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
        fadePaint.setShader(fadeGradient);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Returns null for an unrecognised view type, or for a TextView that has not been laid out
     * yet.
     */
    public Layout getLayoutAt(int index) {
        if (views[index] instanceof TextView) {
            return ((TextView) views[index]).getLayout();
        } else if (views[index] instanceof MultiChatTextView) {
            MultiChatTextView multiView = (MultiChatTextView) views[index];
            return multiView.textViews[multiView.currentIndex].layout;
        }
        return null;
    }

    public CharSequence getTextAt(int index) {
        if (views[index] instanceof TextView) {
            return ((TextView) views[index]).getText();
        } else if (views[index] instanceof ChatTextView) {
            return ((ChatTextView) views[index]).getText();
        } else if (views[index] instanceof MultiChatTextView) {
            MultiChatTextView multiView = (MultiChatTextView) views[index];
            return multiView.textViews[multiView.currentIndex].getText();
        }
        return "";
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int index = (child == views[0]) ? 0 : 1;

        boolean shouldClearSelection = false;
        if (selectionEnd > 0
                && views[currentIndex].getAlpha() != 1.0f
                && getLayoutAt(currentIndex) != null) {

            // The span covers offsets 0 to selectionEnd. Stop can lie left of start, as in
            // right-to-left text, hence the two orderings below.
            float start = getLayoutAt(currentIndex).getPrimaryHorizontal(0);
            float stop = getLayoutAt(currentIndex).getPrimaryHorizontal(selectionEnd);

            shouldClearSelection = start != stop;
            if (shouldClearSelection) {
                if (stop > start) {
                    clipRect.set(start, 0, stop, getMeasuredHeight());
                } else {
                    clipRect.set(stop, 0, start, getMeasuredHeight());
                }
                // keep the leading part of the first view visible while the current one fades
                if (index == currentIndex) {
                    canvas.save();
                    canvas.clipRect(clipRect);
                    views[0].draw(canvas);
                    canvas.restore();
                }
            }
        }

        float f = fractions[index];
        // A child with no fade and no selection cut is drawn directly, with no layer. A NaN
        // fraction also takes this path.
        if (!(f > 0f) && !shouldClearSelection) {
            return super.drawChild(canvas, child, drawingTime);
        }

        int w = child.getWidth();
        int h = child.getHeight();

        // The layer limits the DST_IN and CLEAR paints to this child's pixels and leaves what lies
        // beneath it untouched.
        int saveCount = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);

        boolean result = super.drawChild(canvas, child, drawingTime);

        // fade the child out from the gradient start and clear everything to its right
        float gStart = w * (1f - f);
        // Example: if a second child is 400 px wide and fadeWidth is 48 px, then gStart is 100 and
        // gEnd is 148. Pixels 0 to 100 stay, 100 to 148 fade, and 148 to 400 are cleared.
        float gEnd = gStart + fadeWidth;

        gradientMatrix.setTranslate(gStart, 0);
        fadeGradient.setLocalMatrix(gradientMatrix);

        canvas.drawRect(gStart, 0, gEnd, h, fadePaint);

        if (w > gEnd) {
            canvas.drawRect(gEnd, 0, w, h, clearPaint);
        }

        // With a fraction of 0, gStart equals w, so the steps above fall outside the layer and
        // only this span is removed, which lets the clipped views[0] show through.
        if (shouldClearSelection) {
            canvas.drawRect(clipRect, clearPaint);
        }

        canvas.restoreToCount(saveCount);
        return result;
    }
}
