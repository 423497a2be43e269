/*
 * Shows a Lottie drawable and plays it only while the view is attached to a window. playAnimation
 * records the request to play and starts the drawable if the view is attached. onAttachedToWindow
 * restarts the drawable from that record, and detaching stops the drawable but keeps the record.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.widget.ImageView;

import com.mimezo.tasks2.AndroidUtilities;

/**
 * An image view that shows and plays a {@link RLottieDrawable}.
 */
public class RLottieImageView extends ImageView {

    private RLottieDrawable drawable;
    private boolean autoRepeat;
    private boolean attachedToWindow;
    private boolean playing;
    private Runnable onAnimationEndListener;

    public RLottieImageView(Context context) {
        super(context);
    }

    public void setAutoRepeat(boolean repeat) {
        autoRepeat = repeat;
        if (drawable != null) {
            drawable.setAutoRepeat(repeat ? 1 : 0);
        }
    }

    /**
     * Stops the old drawable and applies this view's repeat setting to the new one; the new
     * drawable isn't started until playAnimation.
     */
    public void setAnimation(RLottieDrawable lottieDrawable) {
        if (drawable == lottieDrawable) {
            return;
        }
        if (drawable != null) {
            drawable.stop();
        }
        drawable = lottieDrawable;
        if (drawable != null) {
            drawable.setAutoRepeat(autoRepeat ? 1 : 0);
        }
        setImageDrawable(drawable);
    }

    /** The Lottie animation of the raw resource, drawn at w by h dp. */
    public void setAnimation(int rawRes, int w, int h) {
        // The drawable's name is the resource id as text.
        setAnimation(new RLottieDrawable(rawRes, "" + rawRes, AndroidUtilities.dp(w), AndroidUtilities.dp(h)));
    }

    public RLottieDrawable getAnimatedDrawable() {
        return drawable;
    }

    public void clearAnimationDrawable() {
        if (drawable != null) {
            drawable.stop();
        }
        drawable = null;
        playing = false;
        setImageDrawable(null);
    }

    /** Runs once when the next played animation ends. */
    public void setOnAnimationEndListener(Runnable listener) {
        onAnimationEndListener = listener;
    }

    public void playAnimation() {
        if (drawable == null) {
            return;
        }
        if (onAnimationEndListener != null) {
            // The end listener is handed to the drawable for this play only, then cleared here.
            drawable.setOnFinishCallback(onAnimationEndListener);
            onAnimationEndListener = null;
        }
        playing = true;
        if (attachedToWindow) {
            drawable.start();
        }
    }

    /** Shows the frame at {@code progress} (0 to 1) of the animation. */
    public void setProgress(float progress) {
        if (drawable != null && drawable.getFramesCount() > 0) {
            // Maps progress to a frame by truncation, clamped to the last frame: with 90 frames,
            // 0.5 gives 45 and 1 gives 89.
            drawable.setCurrentFrame(Math.min(drawable.getFramesCount() - 1, (int) (progress * drawable.getFramesCount())));
        }
    }

    public boolean isPlaying() {
        // Reads the drawable's state, not the playing flag, so this is false while detached or
        // after a non-repeating play has ended.
        return drawable != null && drawable.isRunning();
    }

    public void stopAnimation() {
        playing = false;
        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        if (playing && drawable != null) {
            drawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        if (drawable != null) {
            drawable.stop();
        }
    }
}
