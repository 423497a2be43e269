/*
 * Draws the bitmap of an ItemModel holder in one of two ways: stretched through a matrix with
 * optional 90, 180 or 270 degree rotation, or as a rounded shape filled by a BitmapShader once any
 * of the four colors values is non-zero. setBitmapHolder supplies the bitmap and shader, and
 * setColors picks the onDraw branch. setAnimationProgress interpolates scale, translation,
 * padding, corner and offset fields between two keyframe rows, then invalidates.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.core.ErrorLog;
import com.mimezo.math.MathHelper;
import com.mimezo.events.ItemModel;

import java.util.Arrays;
import java.util.Hashtable;

public class AnimatedBitmapView extends View {
    /**
     * Shared by all instances and refilled from colors right before each rounded draw; entries 2i
     * and 2i+1 are the x and y radius of corner i, in the order Path.addRoundRect reads them.
     */
    public static final float[] CORNER_RADII = new float[8];
    public final int[] colors;
    public int paddingBottom;
    public final Paint bitmapPaint;
    public final RectF destRect;
    public int rotation;
    public final Paint shaderPaint;
    /**
     * Start and end rows, indexed as 0 scaleX, 1 scaleY, 2 translationX, 3 translationY, 4 left
     * and right padding, 5 top, 6 bottom, 7 to 10 the colors entries, and optionally 11 offsetY
     * and 12 offsetX; it must be set before setAnimationProgress runs.
     */
    public float[][] keyframes;
    public float translationOffsetY;
    public float translationOffsetX;
    public final Path clipPath;
    public BitmapShader shader;
    public final RectF srcRect;
    public final RectF clipRect;
    public boolean hasColors;
    public final Matrix shaderMatrix;
    public int offsetX;
    public int offsetY;
    public int paddingRight;
    public float animationProgress;
    public int paddingTop;
    public ItemModel bitmapHolder;
    public int paddingLeft;
    public final Matrix bitmapMatrix;

    public AnimatedBitmapView(Context context) {
        super(context);
        this.colors = new int[4];
        this.clipPath = new Path();
        this.bitmapPaint = new Paint(2);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapMatrix = new Matrix();
        this.destRect = new RectF();
        this.srcRect = new RectF();
        this.shaderPaint = new Paint(3);
        this.clipRect = new RectF();
        this.shaderMatrix = new Matrix();
    }

    /**
     * Releases the old holder and drops its shader first; srcRect and a clamped shader are rebuilt
     * only when the new holder has a bitmap, and the view is invalidated either way.
     */
    public final void setBitmapHolder(ItemModel residTypesHolder) {
        ItemModel residTypesHolder2 = this.bitmapHolder;
        if (residTypesHolder2 != null) {
            residTypesHolder2.release();
            this.shader = null;
        }
        this.bitmapHolder = residTypesHolder;
        if (residTypesHolder != null) {
            Bitmap bitmap = (Bitmap) residTypesHolder.bitmap;
            if (bitmap != null) {
                float intrinsicWidth = bitmap != null ? bitmap.getWidth() : 0;
                Bitmap bitmap2 = (Bitmap) residTypesHolder.bitmap;
                float intrinsicHeight = bitmap2 != null ? bitmap2.getHeight() : 0;
                this.srcRect.set(0.0f, 0.0f, intrinsicWidth, intrinsicHeight);
                this.shader = new BitmapShader((Bitmap) this.bitmapHolder.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                this.shaderPaint.setShader(this.shader);
            }
        }
        invalidate();
    }

    /**
     * Null zeroes every entry and clears hasColors. Otherwise iArr.length entries are copied, so
     * more than four throws, and hasColors turns true at the first non-zero value, e.g. {0, 0, 12,
     * 0}.
     */
    public final void setColors(int[] iArr) {
        if (iArr == null) {
            this.hasColors = false;
            Arrays.fill(this.colors, 0);
            return;
        }
        System.arraycopy(iArr, 0, this.colors, 0, iArr.length);
        this.hasColors = false;
        for (int i : iArr) {
            if (i != 0) {
                this.hasColors = true;
                return;
            }
        }
    }

    public float getAnimationProgress() {
        return this.animationProgress;
    }

    /**
     * Undoes the hidden shift added by setTranslationY: with translationOffsetY 10, setting 5
     * places the view at 15 and this returns 5.
     */
    @Override
    public final float getTranslationY() {
        return super.getTranslationY() - this.translationOffsetY;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (getVisibility() != 0) {
            return;
        }
        ItemModel holder = this.bitmapHolder;
        if (holder == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) holder.bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Offsets and paddings are divided by scaleY so they keep their size on screen:
        // paddingLeft 20 at scaleY 2 clips 10 local units, which the scale turns back into 20
        // pixels.
        float scaleY = getScaleY();
        canvas.save();
        if (this.hasColors) {
            // Shader-filled rounded rectangle, scaled to cover the clip area.
            Matrix matrix = this.shaderMatrix;
            matrix.reset();
            this.clipRect.set(this.offsetX / scaleY, this.offsetY / scaleY, getWidth() - this.offsetX / scaleY, getHeight() - this.offsetY / scaleY);
            Bitmap current = (Bitmap) this.bitmapHolder.bitmap;
            float bitmapWidth = current != null ? current.getWidth() : 0;
            Bitmap current2 = (Bitmap) this.bitmapHolder.bitmap;
            this.srcRect.set(0.0f, 0.0f, bitmapWidth, current2 != null ? current2.getHeight() : 0);
            int angle = this.rotation;
            Hashtable cache = AndroidUtilities.cache;
            float scale;
            float targetSize;
            float sourceSize;
            if (angle != 90 && angle != 270) {
                scale = this.clipRect.width() / this.srcRect.width();
                targetSize = this.clipRect.height();
                sourceSize = this.srcRect.height();
            } else {
                scale = this.clipRect.height() / this.srcRect.width();
                targetSize = this.clipRect.width();
                sourceSize = this.srcRect.height();
            }
            float heightScale = targetSize / sourceSize;
            boolean fitHeight;
            // The larger ratio wins, so the bitmap covers the whole shape and the path cuts off
            // the excess: a 200x100 clip over a 100x100 bitmap gives ratios 2 and 1, so the scale
            // is 2.
            if (scale < heightScale) {
                scale = heightScale;
                fitHeight = true;
            } else {
                fitHeight = false;
            }
            // Because these are pre-calls, a bitmap point is scaled, then translated, then
            // rotated; the translation brings the rotated image back into positive coordinates,
            // e.g. at 180 it shifts by minus the clip width and height before turning.
            if (angle == 90) {
                matrix.preRotate(90.0f);
                matrix.preTranslate(0.0f, -this.clipRect.width());
            } else if (angle == 180) {
                matrix.preRotate(180.0f);
                matrix.preTranslate(-this.clipRect.width(), -this.clipRect.height());
            } else if (angle == 270) {
                matrix.preRotate(270.0f);
                matrix.preTranslate(-this.clipRect.height(), 0.0f);
            }
            if (fitHeight) {
                this.clipRect.width();
                this.srcRect.width();
            } else {
                this.clipRect.height();
                this.srcRect.height();
            }
            matrix.preScale(scale, scale);
            this.shader.setLocalMatrix(matrix);
            canvas.clipRect(this.paddingLeft / scaleY, this.paddingTop / scaleY, getWidth() - this.paddingRight / scaleY, getHeight() - this.paddingBottom / scaleY);
            // Each corner value fills both radii of its corner, so {8, 8, 0, 0} rounds only the
            // top-left and top-right corners.
            for (int i = 0; i < this.colors.length; i++) {
                int index = i * 2;
                CORNER_RADII[index + 1] = CORNER_RADII[index] = this.colors[i];
            }
            Path path = this.clipPath;
            path.reset();
            path.addRoundRect(this.clipRect, CORNER_RADII, Path.Direction.CW);
            path.close();
            canvas.drawPath(path, this.shaderPaint);
        } else {
            int angle = this.rotation;
            RectF dest = this.destRect;
            Matrix matrix = this.bitmapMatrix;
            if (angle != 90 && angle != 270) {
                if (angle == 180) {
                    // Centring the target on the origin keeps it in place during the rotation
                    // about (0, 0); the last translation moves it to the view's centre.
                    dest.set(-getWidth() / 2, -getHeight() / 2, getWidth() / 2, getHeight() / 2);
                    matrix.setRectToRect(this.srcRect, dest, Matrix.ScaleToFit.FILL);
                    matrix.postRotate(this.rotation, 0.0f, 0.0f);
                    matrix.postTranslate(getWidth() / 2, getHeight() / 2);
                } else {
                    dest.set(0.0f, 0.0f, getWidth(), getHeight());
                    matrix.setRectToRect(this.srcRect, dest, Matrix.ScaleToFit.FILL);
                }
            } else {
                // Width and height are swapped so the rotation restores the view's shape: a
                // 300x200 view gets (-100, -150, 100, 150), which turns into 300x200 about the
                // origin and is then moved by (150, 100).
                dest.set(-getHeight() / 2, -getWidth() / 2, getHeight() / 2, getWidth() / 2);
                matrix.setRectToRect(this.srcRect, dest, Matrix.ScaleToFit.FILL);
                matrix.postRotate(this.rotation, 0.0f, 0.0f);
                matrix.postTranslate(getWidth() / 2, getHeight() / 2);
            }
            canvas.clipRect(this.paddingLeft / scaleY, this.paddingTop / scaleY, getWidth() - this.paddingRight / scaleY, getHeight() - this.paddingBottom / scaleY);
            // A failed draw is reported and swallowed so canvas.restore still runs.
            try {
                canvas.drawBitmap((Bitmap) this.bitmapHolder.bitmap, matrix, this.bitmapPaint);
            } catch (Exception e) {
                ErrorLog.report(e);
            }
        }
        canvas.restore();
    }

    /**
     * Every field is start + f * (end - start) over the two keyframe rows. At f 0.5, a padding
     * going from 0 to 40 becomes 20, and int fields are truncated.
     */
    public void setAnimationProgress(float f) {
        this.animationProgress = f;
        setScaleX(this.keyframes[0][0] + (f * (this.keyframes[1][0] - this.keyframes[0][0])));
        setScaleY(this.keyframes[0][1] + (this.animationProgress * (this.keyframes[1][1] - this.keyframes[0][1])));
        // translationOffsetX cancels inside the difference, so the result is the interpolated
        // value plus translationOffsetX.
        setTranslationX((this.keyframes[0][2] + this.translationOffsetX) + (this.animationProgress * (this.keyframes[1][2] + this.translationOffsetX - this.keyframes[0][2] - this.translationOffsetX)));
        setTranslationY((this.keyframes[0][3]) + (this.animationProgress * (this.keyframes[1][3] - this.keyframes[0][3])));

        float[][] fArr = this.keyframes;
        this.paddingLeft = (int) (fArr[0][4] + (this.animationProgress * (fArr[1][4] - fArr[0][4])));
        this.paddingRight = this.paddingLeft;
        invalidate();
        fArr = this.keyframes;
        this.paddingTop = (int) (fArr[0][5] + (this.animationProgress * (fArr[1][5] - fArr[0][5])));
        invalidate();
        fArr = this.keyframes;
        this.paddingBottom = (int) (fArr[0][6] + (this.animationProgress * (fArr[1][6] - fArr[0][6])));
        invalidate();
        // Each corner value is written in place and the array is passed back through setColors, so
        // hasColors follows the new values.
        for (int i = 0; i < this.colors.length; i++) {
            fArr = this.keyframes;
            this.colors[i] = (int) (fArr[0][i + 7] + (this.animationProgress * (fArr[1][i + 7] - fArr[0][i + 7])));
            setColors(this.colors);
        }
        // Offsets animate only when the rows have more than 11 entries, and such rows must then
        // reach index 12.
        if (this.keyframes[0].length > 11) {
            this.offsetY = (int) (this.keyframes[0][11] + (this.animationProgress * (this.keyframes[1][11] - this.keyframes[0][11])));
            this.offsetX = (int) MathHelper.interpolate(this.keyframes[1][12], this.keyframes[0][12], this.animationProgress, this.keyframes[0][12]);
        }
        invalidate();
    }

    @Override
    public final void setTranslationY(float f) {
        super.setTranslationY(this.translationOffsetY + f);
    }
}
