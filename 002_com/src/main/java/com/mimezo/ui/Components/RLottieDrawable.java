/*
 * Plays a Lottie animation from a raw resource as a drawable that redraws itself while running.
 * The constructor reads the JSON once to get the frame count and rate. Where the native library is
 * linked, it also hands the JSON to the native renderer and keeps the returned handle. Each draw
 * advances the current frame by elapsed time, renders that frame into a bitmap through the handle
 * and scales it to the bounds. start, stop and recycle set the running flag that draw checks.
 * After a non-repeating play reaches its end frame, draw runs the finish callback.
 */
package com.mimezo.ui.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import com.mimezo.tasks2.AppContext;
import com.mimezo.ui.Components.jni.LottieDrawableJni;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * A Lottie animation from a raw resource. The frame count and rate come from the animation's
 * JSON; frames are rendered by the native renderer into a bitmap. Where the native renderer is
 * not loaded (no library in the process), the frames stay blank while the timing runs as usual.
 */
public class RLottieDrawable extends LottieDrawableJni {

    /**
     * Whether the native methods are linked: null until isNativeAvailable first probes, then
     * cached for every later instance.
     */
    private static Boolean nativeAvailable;

    protected final int width;
    protected final int height;
    protected final String name;
    protected int framesCount;
    protected int frameRate = 60;
    protected int currentFrame;
    /**
     * Frame where play stops, or -1 for none, in which case play runs to the last frame.
     */
    protected int customEndFrame = -1;
    protected boolean playInDirectionOfCustomEndFrame;
    protected boolean autoRepeat = true;
    protected boolean isRunning;
    private Runnable onFinishCallback;
    private boolean applyingLayerColors;
    /**
     * Set by advanceFrame when play ends, so that draw runs the finish callback after that frame
     * is drawn.
     */
    private boolean finishPending;
    /**
     * Native renderer handle. It is 0 when the library is missing, the resource was unreadable or
     * the drawable was recycled, and then draw paints nothing.
     */
    private long nativePtr;
    /**
     * Clock time, in ms, that frames have been counted up to; advanceFrame moves it by whole
     * frames only, so the remainder carries over to the next call.
     */
    private long lastFrameTime;
    private Bitmap renderingBitmap;
    private final Rect dstRect = new Rect();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public RLottieDrawable(int rawRes, String name, int w, int h) {
        this(rawRes, name, w, h, true, null);
    }

    public RLottieDrawable(int rawRes, String name, int w, int h, boolean startDecode, int[] colorReplacement) {
        this.width = w;
        this.height = h;
        this.name = name;
        String json = readRes(rawRes);
        if (json != null) {
            try {
                JSONObject root = new JSONObject(json);
                // Rate and count are rounded and kept at least 1: an "fr" of 29.97 gives 30, and
                // "op" 90 with "ip" 0 gives 90 frames. If the resource can't be read, this block
                // is skipped and framesCount stays 0.
                frameRate = Math.max(1, (int) Math.round(root.optDouble("fr", 60)));
                framesCount = Math.max(1, (int) Math.round(root.optDouble("op", 1) - root.optDouble("ip", 0)));
            } catch (Exception ignore) {
                // JSON that fails to parse still leaves one frame, so the range checks and the
                // wrap in advanceFrame have a frame to work with.
                framesCount = 1;
            }
            if (isNativeAvailable()) {
                int[] params = new int[3];
                nativePtr = nativeCreateWithJson(json, name, params, colorReplacement);
            }
        }
    }

    private static String readRes(int rawRes) {
        try (InputStream stream = AppContext.applicationContext.getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calling a native method that isn't bound throws UnsatisfiedLinkError, so this call serves as
     * the probe that marks the library absent.
     */
    private static boolean isNativeAvailable() {
        if (nativeAvailable == null) {
            try {
                nativeDestroy(0);
                nativeAvailable = true;
            } catch (UnsatisfiedLinkError e) {
                nativeAvailable = false;
            }
        }
        return nativeAvailable;
    }

    public int getFramesCount() {
        return framesCount;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public int getCustomEndFrame() {
        return customEndFrame;
    }

    public void setCustomEndFrame(int frame) {
        // Clamped to framesCount rather than the last frame; advanceFrame clamps again to
        // framesCount - 1 when play stops there. A negative value means no custom end frame.
        customEndFrame = frame > framesCount ? framesCount : frame;
    }

    /**
     * Opens a batch of layer colour changes; commitApplyLayerColors ends it. The drawable renders
     * no layer colours of its own, so the batch only decides when the frame is drawn again.
     */
    public void beginApplyLayerColors() {
        applyingLayerColors = true;
    }

    /** Ends the batch beginApplyLayerColors opened and draws the frame again. */
    public void commitApplyLayerColors() {
        if (applyingLayerColors) {
            applyingLayerColors = false;
            invalidateSelf();
        }
    }

    public void setPlayInDirectionOfCustomEndFrame(boolean value) {
        playInDirectionOfCustomEndFrame = value;
    }

    public void setAutoRepeat(int value) {
        autoRepeat = value != 0;
    }

    public void setCurrentFrame(int frame) {
        setCurrentFrame(frame, true, false);
    }

    public void setCurrentFrame(int frame, boolean async, boolean resetFrame) {
        // Out-of-range frames are ignored, so with 0 frames (unreadable resource) no frame is ever
        // set.
        if (frame < 0 || frame >= framesCount) {
            return;
        }
        currentFrame = frame;
        invalidateSelf();
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void start() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        // Starting the clock now keeps the time spent stopped from being counted as frames to
        // skip.
        lastFrameTime = SystemClock.elapsedRealtime();
        invalidateSelf();
    }

    public void stop() {
        isRunning = false;
    }

    /**
     * Afterwards the handle is 0, so draw paints nothing and this drawable can't render again.
     */
    public void recycle() {
        isRunning = false;
        if (nativePtr != 0) {
            nativeDestroy(nativePtr);
            nativePtr = 0;
        }
        if (renderingBitmap != null) {
            renderingBitmap.recycle();
            renderingBitmap = null;
        }
    }

    private void advanceFrame() {
        long now = SystemClock.elapsedRealtime();
        // Counts the whole frames due since lastFrameTime. At 60 fps, 40 ms gives 2 steps and
        // moves lastFrameTime by 33 ms, leaving 7 ms for the next call.
        int steps = (int) ((now - lastFrameTime) * frameRate / 1000);
        if (steps <= 0) {
            return;
        }
        lastFrameTime += steps * 1000L / frameRate;
        int end = customEndFrame >= 0 ? customEndFrame : framesCount - 1;
        // Plays backwards only toward a custom end frame that lies behind the current frame; with
        // no custom end frame, play always runs forwards.
        boolean backwards = playInDirectionOfCustomEndFrame && customEndFrame >= 0 && customEndFrame < currentFrame;
        int next = backwards ? currentFrame - steps : currentFrame + steps;
        if (!backwards && next >= end || backwards && next <= end) {
            // Wraps only when repeat is on and there is no custom end frame, so backward play
            // never wraps. With 90 frames, current 88 and 3 steps, next is 91, which is at or past
            // end 89, and becomes 1. Otherwise play holds at the end frame, stops and marks the
            // finish.
            if (autoRepeat && customEndFrame < 0) {
                next = next % Math.max(1, framesCount);
            } else {
                next = Math.min(Math.max(end, 0), framesCount - 1);
                isRunning = false;
                finishPending = true;
            }
        }
        currentFrame = next;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            advanceFrame();
        }
        if (nativePtr != 0) {
            if (renderingBitmap == null) {
                // The bitmap is made once at the intrinsic size and then scaled to the bounds on
                // each draw.
                renderingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            nativeGetFrame(nativePtr, currentFrame, renderingBitmap, width, height, renderingBitmap.getRowBytes(), false);
            dstRect.set(getBounds());
            canvas.drawBitmap(renderingBitmap, null, dstRect, bitmapPaint);
        }
        // Requesting another draw while running is what keeps the animation moving.
        if (isRunning) {
            invalidateSelf();
        }
        if (finishPending) {
            finishPending = false;
            // The callback is cleared before it runs, so it fires once and can set a new callback.
            Runnable callback = onFinishCallback;
            onFinishCallback = null;
            if (callback != null) {
                callback.run();
            }
        }
    }

    /** Runs once when a play that doesn't repeat reaches its end frame (on the drawing thread), then is dropped. */
    public void setOnFinishCallback(Runnable callback) {
        onFinishCallback = callback;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    @Override
    public int getMinimumHeight() {
        return height;
    }
}
