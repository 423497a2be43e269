/*
 * Shows a loaded image in a rounded card with a thin border, sized from its width. onMeasure fixes
 * the height from the width and rebuilds the rounded clip path. onDraw then uses that path to crop
 * the ImageReceiver output and strokes the border on top. Theme colors are resolved through the
 * account Theme, which this view exposes as a ResourceHost.
 */
package com.mimezo.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.resources.ResourceHost;

public final class AvatarView extends View implements ResourceHost {

    public final Theme account;
    public final ImageReceiver imageReceiver;
    public final Paint borderPaint;
    public final Path clipPath = new Path();

    public AvatarView(Context context, Theme account) {
        super(context);
        this.account = account;

        // The receiver draws wherever setImageCoords places it in onDraw.
        this.imageReceiver = new ImageReceiver(this);
        this.imageReceiver.crossfadeEnabled = false;
        this.imageReceiver.fitToBounds = true;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPxInt(1));
        // The border color is read once at construction, so later theme changes do not recolor it.
        paint.setColor(ThemeColors.getColor(this, "app_secondary"));
        this.borderPaint = paint;

        setWillNotDraw(false);
    }

    @Override
    public final Theme getTheme() {
        return account;
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float aspectRatio = 1.267f;
        // The incoming height spec is ignored: a width of 300px gives ceil(300 × 1.267) =
        // ceil(380.1) = 381px.
        int height = (int) Math.ceil(width * aspectRatio);


        clipPath.rewind();
        float inset = DensityUtils.dpToPxInt(1);
        float r = DensityUtils.dpToPxInt(14);

        // The rounded rect sits 1dp inside the view, widened by 1px on each side, with 14dp
        // corners; onDraw relies on this path, so measuring must happen before drawing.
        clipPath.addRoundRect(
                inset - 1,
                inset - 1,
                width - inset + 1,
                height - inset + 1,
                r, r,
                Path.Direction.CW
        );

        // Forces the computed height as EXACTLY and keeps the caller's width spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onDraw(Canvas canvas) {

        float viewW = getMeasuredWidth();
        float viewH = getMeasuredHeight();
        // Clamping to 1 avoids dividing by zero before a bitmap is available.
        float imgW  = Math.max(imageReceiver.getBitmapWidth(), 1);
        float imgH  = Math.max(imageReceiver.getBitmapHeight(), 1);
        // Center-crop the image, anchored to the top edge
        float scale = Math.max(viewW / imgW, viewH / imgH);

        float scaledW = imgW * scale;
        float scaledH = imgH * scale;
        float offsetX = (viewW - scaledW) / 2f;
        // offsetY stays 0, so any overflow is cut from the bottom only; for a 300×381 view and a
        // 600×600 image, scale is max(0.5, 0.635) = 0.635, the image becomes 381×381 and offsetX
        // is −40.5.
        float offsetY = 0f;

        int save = canvas.save();
        canvas.clipPath(clipPath);
        try {
            imageReceiver.setImageCoords(offsetX, offsetY, scaledW, scaledH);
            imageReceiver.draw(canvas);
        } finally {
            // Restoring before the border is drawn keeps the stroke outside the clip.
            canvas.restoreToCount(save);
        }

        // Insetting by half of the 1dp stroke keeps the whole line inside the view bounds.
        float inset = DensityUtils.dpToPxInt(1) / 2f;
        float r     = DensityUtils.dpToPxInt(14);
        canvas.drawRoundRect(inset, inset, viewW - inset, viewH - inset, r, r, borderPaint);
    }
}
