/*
 * Paints an update banner into the header's expandable area while the owning CollapsingHeaderView
 * is being dragged. All drawing objects are read through SynchronizedLazy holders set up in the
 * constructor, and onDraw changes the held Rect, RectF and Path in place on every frame. onMeasure
 * gives the background's wrapped delegate the display width and the expanded height plus 24 dp.
 * onDraw clips and draws that background, then places the illustration and fades the title by how
 * far owner.lastScrollY is past collapsedHeight(). clipBounds is shared by both methods and is
 * rewritten by each.
 */
package com.mimezo.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.mimezo.animation3.ClippedDrawable;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.push.ComponentFactory;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.MathUtils;

/**
 * Draws the in-app update banner above the expandable header.
 */
public final class InAppUpdateView extends ExpandableLayout {
    /**
     * When true, onDraw leaves titlePaint's alpha as it already is instead of fading it by
     * overscroll.
     */
    public boolean suppressAlpha;
    public final CollapsingHeaderView owner;

    public final SynchronizedLazy drawable;
    public final SynchronizedLazy clipBounds;
    public final SynchronizedLazy backgroundRect;
    public final SynchronizedLazy cornerRadii;
    public final SynchronizedLazy clipPath;
    public final SynchronizedLazy arrowBitmap;
    public final SynchronizedLazy titleText;
    public final SynchronizedLazy titlePaint;
    public final SynchronizedLazy arrowPaint;

    public InAppUpdateView(CollapsingHeaderView owner, Context context) {
        super(owner, context);
        this.owner = owner;

        this.drawable = new SynchronizedLazy(new DrawableLoader(this, 0));
        this.clipBounds = new SynchronizedLazy(new ComponentFactory(2));
        this.backgroundRect = new SynchronizedLazy(new ComponentFactory(3));
        this.cornerRadii = new SynchronizedLazy(new ComponentFactory(4));
        this.clipPath = new SynchronizedLazy(new ComponentFactory(5));
        this.arrowBitmap = new SynchronizedLazy(new DrawableLoader(this, 1));
        this.titleText = new SynchronizedLazy(new ComponentFactory(6));
        // Unlike the other holders, the title paint is built from the header owner rather than
        // from this view or a plain component factory.
        this.titlePaint = new SynchronizedLazy(new ValueFactory(owner, 1));
        this.arrowPaint = new SynchronizedLazy(new ComponentFactory(7));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The banner is drawn only while the owner is being dragged and not only the action bar
        // is shown.
        if (owner.isDragging && !useCustomDraw) {
            // A null here means the background resource could not be created, and then nothing
            // beyond the superclass drawing is painted.
            ClippedDrawable drawable = (ClippedDrawable) this.drawable.getValue();

            if (drawable != null) {
                ((RectF) backgroundRect.getValue()).set(
                        0.0F,
                        owner.lastScrollY,
                        getMeasuredWidth(),
                        owner.lastScrollY + DensityUtils.dpToPxInt(200)
                );
                ((Path) clipPath.getValue()).reset();
                ((Path) clipPath.getValue()).addRoundRect(
                        (RectF) backgroundRect.getValue(),
                        (float[]) cornerRadii.getValue(),
                        Path.Direction.CW
                );

                // The saved count lets restoreToCount at the end undo the clip-out. clipOutPath
                // exists only from API 26, so on older devices the rounded 200 dp band starting at
                // lastScrollY is not cut out.
                int sc = canvas.save();
                if (Build.VERSION.SDK_INT >= 26) {
                    canvas.clipOutPath((Path) clipPath.getValue());
                }

                ((Rect) clipBounds.getValue()).set(
                        0,
                        0,
                        getMeasuredWidth(),
                        owner.lastScrollY + DensityUtils.dpToPxInt(24)
                );

                // This overwrites the bounds onMeasure wrote, limiting the background to the
                // visible height. For example, with lastScrollY 300 px at density 2, the clip is
                // 0..width by 0..348.
                drawable.clipBounds = (Rect) clipBounds.getValue();
                drawable.draw(canvas);

                // Positive values mean the header is pulled past its collapsed height. For
                // example, lastScrollY 400 with collapsedHeight 300 gives overscroll 100 and
                // bitmapOffset 50.
                int overscroll = owner.lastScrollY - collapsedHeight();
                float bitmapOffset = (float) overscroll / 2;

                if (overscroll > 0) {
                    // Once overscroll reaches 140 dp the illustration is no longer drawn. Below
                    // that it moves left by the offset and down by 1.5 times it. At density 2,
                    // width 1080 and offset 50, it lands at x = 1080 - 280 + 60 - 50 = 810 and y =
                    // 400 - 280 + 140 - 12 + 75 = 323.
                    if (overscroll < DensityUtils.dpToPxInt(140)) {
                        canvas.drawBitmap(
                                (Bitmap) this.arrowBitmap.getValue(),
                                getMeasuredWidth() - DensityUtils.dpToPxInt(140) + DensityUtils.dpToPxInt(30) - bitmapOffset,
                                (owner.lastScrollY - DensityUtils.dpToPxInt(140) + (DensityUtils.dpToPxInt(140) / 2.0F) - DensityUtils.dpToPxInt(6)) + 1.5f * bitmapOffset,
                                (Paint) this.arrowPaint.getValue()
                        );
                    }
                } else {
                    // Here bitmapOffset is zero or negative, so subtracting it moves the image
                    // down. For example, overscroll -40 gives offset -20, which lowers the image
                    // by 20 px, while x stays fixed.
                    canvas.drawBitmap(
                            (Bitmap) this.arrowBitmap.getValue(),
                            getMeasuredWidth() - DensityUtils.dpToPxInt(140) + DensityUtils.dpToPxInt(30),
                            (owner.lastScrollY - DensityUtils.dpToPxInt(140) + (DensityUtils.dpToPxInt(140) / 2.0F) - DensityUtils.dpToPxInt(6)) - bitmapOffset,
                            (Paint) this.arrowPaint.getValue()
                    );
                }

                if (!suppressAlpha) {
                    // The title keeps full alpha within 16 dp of the collapsed height and has zero
                    // alpha at 32 dp or beyond. In between, the fraction grows linearly: at
                    // density 2, an |overscroll| of 48 px gives (48 - 32) / 32 = 0.5 passed to
                    // MathUtils.lerp.
                    float startFade = DensityUtils.dpToPxInt(32);
                    float endFade = DensityUtils.dpToPxInt(16);
                    int textAlpha;
                    if (Math.abs(overscroll) <= endFade) {
                        textAlpha = 255;
                    } else if (Math.abs(overscroll) >= startFade) {
                        textAlpha = 0;
                    } else {
                        textAlpha = MathUtils.lerp(
                                (Math.abs(overscroll) - endFade) / endFade,
                                255,
                                0
                        );
                    }

                    ((Paint) titlePaint.getValue()).setAlpha(textAlpha);
                }

                float textY = this.topOffset();

                // The baseline rises only when the header sits at or above its collapsed height.
                // While it is pulled further, the title stays at topOffset.
                if (overscroll <= 0) {
                    textY += overscroll;
                }

                canvas.drawText(
                        (String) this.titleText.getValue(),
                        DensityUtils.dpToPxInt(16),
                        textY,
                        (Paint) this.titlePaint.getValue()
                );
                // This also drops the API 26 clip-out, so later drawing in this view is not
                // clipped.
                canvas.restoreToCount(sc);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bounds go on the delegate, not on the ClippedDrawable wrapper. Width comes from the
        // display size, not from the measure spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ClippedDrawable drawable = (ClippedDrawable) this.drawable.getValue();

        if (drawable != null) {
            Drawable unwrapped = drawable.delegate;
            int desiredWidth = AppUtils.getDisplaySize().x;
            int desiredHeight = this.expandedHeight() + DensityUtils.dpToPxInt(24);

            Rect bounds = unwrapped.getBounds();

            // setBounds is called only when the size differs, so repeated measure passes with the
            // same size leave the delegate untouched.
            if (bounds.width() != desiredWidth || bounds.height() != desiredHeight) {
                ((Rect) clipBounds.getValue()).set(0, 0, desiredWidth, desiredHeight);
                unwrapped.setBounds((Rect) clipBounds.getValue());
            }
        }
    }
}
