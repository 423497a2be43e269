package com.mimezo.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import com.mimezo.ui.Components.RLottieDrawable;

import java.io.File;

/**
 * Holds the bitmap that a view draws: the view sets where the image goes (setImageCoords) and
 * calls draw from its onDraw. An image is read from a local file; a new image fades in over
 * CROSSFADE_DURATION ms unless crossfadeEnabled is off. With fitToBounds the whole bitmap is
 * scaled into the coordinates; without, it is centre-cropped to them. A drawable given instead
 * (setImageBitmap) is drawn over the coordinates.
 */
public class ImageReceiver {

    private static final long CROSSFADE_DURATION = 150;

    public boolean crossfadeEnabled = true;
    public boolean fitToBounds;
    /** The next image fades in even with crossfadeEnabled off. */
    public boolean forceCrossfade;
    /** While the next image fades in, the one before stays drawn beneath it. */
    public boolean crossfadeWithOldImage;
    private Bitmap oldBitmap;
    private boolean visible = true;
    private int roundRadius;
    private final Path clipPath = new Path();

    private View parentView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF drawRect = new RectF();
    private final Rect srcRect = new Rect();
    private Bitmap bitmap;
    private Drawable drawable;
    private String currentKey;
    private long setTime;
    private float imageX;
    private float imageY;
    private float imageWidth;
    private float imageHeight;

    public ImageReceiver(View parentView) {
        this.parentView = parentView;
    }

    /** The view the image is drawn in, made to draw again when the image changes. */
    public void setParentView(View view) {
        parentView = view;
    }

    /** A receiver with no view: its image is only read (getBitmap), not drawn. */
    public ImageReceiver() {
        this(null);
    }

    /** Told what the receiver holds once the image loader has loaded it. */
    public interface ImageReceiverDelegate {
        void didSetImage(ImageReceiver imageReceiver, boolean set, boolean thumb, boolean memCache);
    }

    private ImageReceiverDelegate delegate;

    public void setDelegate(ImageReceiverDelegate delegate) {
        this.delegate = delegate;
    }

    /** Tells the delegate: set with an image read from its file, thumb with only the thumb drawable. */
    void onImageLoaded() {
        if (delegate != null) {
            delegate.didSetImage(this, bitmap != null || drawable != null, bitmap == null && drawable != null, false);
        }
    }

    /** Drops the image: nothing is drawn until another is set. */
    public void clearImage() {
        bitmap = null;
        drawable = null;
        currentKey = null;
        if (parentView != null) {
            parentView.invalidate();
        }
    }

    /**
     * Loads the image in the file at path under key (the same key keeps the current bitmap); thumb,
     * ext and cacheType name how the messenger caches it and change nothing for a local file.
     */
    public void setImage(String path, String key, Object thumb, String ext, int cacheType) {
        String newKey = path + "@" + key;
        if (bitmap != null && newKey.equals(currentKey)) {
            return;
        }
        currentKey = newKey;
        drawable = null;
        oldBitmap = crossfadeWithOldImage ? bitmap : null;
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        setTime = SystemClock.uptimeMillis();
        if (parentView != null) {
            parentView.invalidate();
        }
    }

    /**
     * The image saved on this device under location (filter and ext as above); the thumb drawable
     * while there is no such file.
     */
    public void setImage(ImageLocation location, String filter, Drawable thumb, String ext, Object parentObject, int cacheType) {
        File file = location == null ? null : location.getLocalFile();
        if (file != null && file.exists()) {
            setImage(file.getAbsolutePath(), filter, thumb, ext, cacheType);
        } else {
            setImageBitmap(thumb);
        }
    }

    /** Hides the image (nothing is drawn) or shows it again. */
    public void setVisible(boolean value, boolean invalidate) {
        visible = value;
        if (invalidate && parentView != null) {
            parentView.invalidate();
        }
    }

    /** Fit: the whole image inside the given coordinates; else it is cropped to fill them. */
    public void setAspectFit(boolean value) {
        fitToBounds = value;
    }

    /** Whether a change redraws the whole parent view: this receiver always redraws it whole. */
    public void setInvalidateAll(boolean value) {
    }

    public Bitmap getBitmapSafe() {
        return bitmap;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    /** The corners' radius the image is clipped to, in pixels. */
    public void setRoundRadius(int radius) {
        roundRadius = radius;
        if (parentView != null) {
            parentView.invalidate();
        }
    }

    /** Shows the drawable (an animation, for one) instead of a loaded image. */
    public void setImageBitmap(Drawable drawable) {
        this.drawable = drawable;
        bitmap = null;
        currentKey = null;
        if (parentView != null) {
            if (drawable != null) {
                drawable.setCallback(parentView);
            }
            parentView.invalidate();
        }
    }

    /** Plays the shown animation. */
    public void startAnimation() {
        if (drawable instanceof RLottieDrawable) {
            ((RLottieDrawable) drawable).start();
        }
    }

    /** How the shown animation repeats (RLottieDrawable.setAutoRepeat). */
    public void setAutoRepeat(int value) {
        if (drawable instanceof RLottieDrawable) {
            ((RLottieDrawable) drawable).setAutoRepeat(value);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getBitmapWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getBitmapHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    public void setImageCoords(float x, float y, float width, float height) {
        imageX = x;
        imageY = y;
        imageWidth = width;
        imageHeight = height;
    }

    public boolean draw(Canvas canvas) {
        if (!visible) {
            return false;
        }
        if (roundRadius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(new RectF(imageX, imageY, imageX + imageWidth, imageY + imageHeight), roundRadius, roundRadius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            boolean drawn = drawImage(canvas);
            canvas.restore();
            return drawn;
        }
        return drawImage(canvas);
    }

    private boolean drawImage(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds((int) imageX, (int) imageY, (int) (imageX + imageWidth), (int) (imageY + imageHeight));
            drawable.draw(canvas);
            return true;
        }
        if (bitmap == null || imageWidth <= 0 || imageHeight <= 0) {
            return false;
        }
        int alpha = 255;
        if (crossfadeEnabled || forceCrossfade) {
            long passed = SystemClock.uptimeMillis() - setTime;
            if (passed < CROSSFADE_DURATION) {
                alpha = (int) (255 * passed / CROSSFADE_DURATION);
                if (parentView != null) {
                    parentView.invalidate();
                }
            }
        }
        drawRect.set(imageX, imageY, imageX + imageWidth, imageY + imageHeight);
        if (alpha < 255 && oldBitmap != null) {
            paint.setAlpha(255);
            canvas.drawBitmap(oldBitmap, null, drawRect, paint);
        }
        paint.setAlpha(alpha);
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (fitToBounds) {
            srcRect.set(0, 0, bw, bh);
            float fitScale = Math.min(imageWidth / bw, imageHeight / bh);
            float fw = bw * fitScale;
            float fh = bh * fitScale;
            drawRect.set(imageX + (imageWidth - fw) / 2, imageY + (imageHeight - fh) / 2, imageX + (imageWidth + fw) / 2, imageY + (imageHeight + fh) / 2);
        } else {
            float scale = Math.max(imageWidth / bw, imageHeight / bh);
            int w = Math.round(imageWidth / scale);
            int h = Math.round(imageHeight / scale);
            srcRect.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        }
        canvas.drawBitmap(bitmap, srcRect, drawRect, paint);
        return true;
    }
}
