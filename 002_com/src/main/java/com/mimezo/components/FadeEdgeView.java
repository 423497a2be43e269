/*
 * Paints a gradient band along the top edge and, when bottomEnabled is set, another along the
 * bottom edge. Each band runs from a half-alpha version of one fixed color at the edge to color 0
 * further in. onSizeChanged sizes both bands to a fifth of the view height and puts rebuilt
 * gradients into the two paints. onDraw then pushes each band outward by its progress value and
 * moves its gradient by the same amount through one shared matrix.
 */
package com.mimezo.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.mimezo.support.ColorMath;
import kotlin.jvm.internal.Intrinsics;

public final class FadeEdgeView extends View {


    public LinearGradient topGradient;
    public LinearGradient bottomGradient;
    public float fadeHeight;
    public ValueAnimator topAnimator;
    public ValueAnimator bottomAnimator;
    public boolean bottomEnabled;
    public final boolean topEnabled = true;
    public final Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * At 1 a band sits fully in place, and at 0 it is not drawn. Values in between push the band
     * off its edge.
     */
    public float topProgress = 1.0F;
    public float bottomProgress = 1.0F;
    public final Matrix gradientMatrix = new Matrix();

    public FadeEdgeView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float offset;
        if (this.topEnabled && this.fadeHeight > 0.0F && this.topProgress > 0.0F) {
            // Example: fadeHeight 100 and topProgress 0.25 give an offset of -75. The rectangle
            // then spans -75 to 25, so only its lower quarter is on screen.
            offset = (1.0F - this.topProgress) * -this.fadeHeight;
            if (this.topGradient != null) {
                Matrix matrix = this.gradientMatrix;
                // The gradient is laid out in view coordinates, so it is translated by the same
                // offset as the rectangle. Without this the band would slide while its shading
                // stayed fixed.
                matrix.reset();
                matrix.setTranslate(0.0F, offset);
                this.topGradient.setLocalMatrix(matrix);
            }

            canvas.drawRect(0.0F, offset, (float) this.getWidth(), this.fadeHeight + offset, this.topPaint);
        }

        if (this.bottomEnabled && this.fadeHeight > 0.0F && this.bottomProgress > 0.0F) {
            // A positive offset pushes the bottom band down past the view's bottom edge.
            offset = (1.0F - this.bottomProgress) * this.fadeHeight;
            if (this.bottomGradient != null) {
                Matrix matrix = this.gradientMatrix;
                matrix.reset();
                matrix.setTranslate(0.0F, offset);
                this.bottomGradient.setLocalMatrix(matrix);
            }

            float height = (float) this.getHeight();
            canvas.drawRect(0.0F, height - this.fadeHeight + offset, (float) this.getWidth(), height + offset, this.bottomPaint);
        }

    }


    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Example: a 500 px tall view gets a 100 px band. A zero height gives zero, which makes
        // onDraw skip both bands.
        this.fadeHeight = (float) height * 0.2F;
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            int shadowColor = ColorMath.withAlpha(-16777216, 0.5F);
            int[] topColors = new int[]{shadowColor, 0};
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            this.topGradient = new LinearGradient(0.0F, 0.0F, 0.0F, this.fadeHeight, topColors, new float[]{0.0F, 1.0F}, mode);
            int[] bottomColors = new int[]{0, shadowColor};
            float bottom = (float) viewHeight;
            float top = bottom - this.fadeHeight;
            this.bottomGradient = new LinearGradient(0.0F, top, 0.0F, bottom, bottomColors, new float[]{0.0F, 1.0F}, mode);
            this.topPaint.setShader(this.topGradient);
            this.bottomPaint.setShader(this.bottomGradient);
            this.invalidate();
        }

    }
}
