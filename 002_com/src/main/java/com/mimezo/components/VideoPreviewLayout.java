/*
 * Hosts a video renderer initialised with the shared EGL context from VideoCapturerDevice, with a
 * still image (ShimmerImageView) and a FadeEdgeView stacked above it. The constructor sets up the
 * main renderer in aspect-fit mode. On API 31+, attachVideoView can insert a second, blurred
 * renderer underneath and switch videoState from Regular to WithBlur. onMeasure keeps each
 * renderer's rotation in step with its rotation helper, and onLayout scales the renderers through
 * computeScale. animateVisibility fades the whole layout, and release frees both renderers. The
 * image fields here (imageLoaded, imageAlpha, imageScale, overlayAlpha, overlayColor) are shared
 * state that ShimmerImageView reads while drawing.
 */
package com.mimezo.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.animation.AnimatorUpdateHandler;
import com.mimezo.animation3.ShimmerDrawable;
import com.mimezo.calls.ScalingMeasure;
import com.mimezo.calls.VideoTextureView;
import com.mimezo.clicks.Theme;
import com.mimezo.frames.FrameCaptureListener;
import com.mimezo.messenger.voip.VideoCapturerDevice;
import com.mimezo.resources.ResourceHost;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.OrientationListener;
import com.mimezo.tasks.ShapeOutlineProvider;
import com.mimezo.tasks.ViewAnimationListener;
import com.mimezo.tasks2.ProximitySensorHelper;
import com.mimezo.utils.jni.ImageUtilsJni;

import org.webrtc.RendererCommon;
import org.webrtc.ThreadUtils;

public final class VideoPreviewLayout extends FrameLayout implements ResourceHost {
    /**
     * Decides the renderer layout params: MATCH_PARENT both ways, or full width with wrapped
     * height and the value 17, which equals Gravity.CENTER.
     */
    public final boolean fillParent;

    /**
     * The main renderer always comes from getRenderer(). A blurRenderer exists only in the
     * WithBlur state.
     */
    public RendererState videoState; // Regular or WithBlur
    public final FadeEdgeView blurView;

    /**
     * videoScale holds the last computeScale result for scaleType and is applied to the main
     * renderer. fillScale holds the FILL result and is applied only to the blur renderer.
     */
    public float videoScale;
    public float fillScale;
    /**
     * extractor captures a frame only when both of these values are positive.
     */
    public int videoWidth;
    public int videoHeight;

    public float imageScale;
    public float imageAlpha;
    public final int overlayAlpha;
    public final int overlayColor;
    public final Paint overlayPaint;
    public final ShimmerDrawable motionState;
    public final ShimmerImageView blurImage;
    public Bitmap pendingBitmap;
    public Bitmap blurBitmap;
    public float cornerRadius;
    public int cornerType;
    public boolean hasSurface;
    public boolean frameShown;
    public long imageTimestamp;
    public long frameTimestamp;
    public boolean imageLoaded;
    /**
     * Holds a visibility request made with immediate = true before ready is set.
     */
    public Boolean pendingVisible;
    public ValueAnimator fadeAnimator;
    public boolean ready;
    public final Theme contentHolder;
    public ScaleType scaleType;
    public float alpha;

    /**
     * Bit 4 of flags switches the blur edge off: flags 0 gives withBlur true, flags 4 gives false.
     * fillParent is always true on this path.
     */
    public VideoPreviewLayout(int flags, Context context, Theme theme) {
        this(context, theme, (flags & 4) == 0, true);
    }

    public VideoPreviewLayout(Context context, Theme theme, boolean withBlur, boolean fillParent) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.contentHolder = theme;
        this.fillParent = fillParent;

        // The renderer must exist before the setup below runs. It is rewrapped in a fresh Regular
        // at the end of the constructor.
        videoState = new Regular(new VideoTextureView(context));
        blurView = new FadeEdgeView(context);

        videoScale = 1f;
        fillScale = 1f;
        imageScale = 1f;
        imageAlpha = 1f;
        // The overlay starts black at 56. ShimmerImageView recolors overlayPaint on every draw
        // from these two fields.
        overlayAlpha = 56;
        overlayColor = Color.BLACK;
        Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(com.mimezo.b0.a.f(Color.BLACK, 56));
        this.overlayPaint = overlayPaint;
        // The 1.35 here and the 220dp overflow match the wrap point and band width used by
        // ShimmerImageView.
        ShimmerDrawable motionState = new ShimmerDrawable(
                0f,
                1.35f,
                com.mimezo.b0.a.f(-1, 120)
        );
        motionState.overflow = DensityUtils.dpToPxInt(220);
        this.motionState = motionState;
        // Passing this is acceptable even though the constructor is still running, because the
        // image view reads the owner's fields only in onDraw.
        blurImage = new ShimmerImageView(context, this);
        this.scaleType = ScaleType.FIT;

        VideoTextureView renderer = videoState.getRenderer();

        // checkIsOnMainThread throws when called off the main thread, so this constructor must run
        // on the UI thread.
        renderer.eglRenderer.setFpsReduction(30f);
        renderer.setOpaque(false);
        ThreadUtils.checkIsOnMainThread();
        renderer.fixedSize = true;
        renderer.updateSurfaceSize();

        // The same aspect-fit fraction is set for both the matching and the mismatching
        // orientation cases.
        RendererCommon.ScalingType scalingType =
                RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        ThreadUtils.checkIsOnMainThread();
        ScalingMeasure b = renderer.layoutMeasure;
        b.getClass();
        b.matchFraction = ScalingMeasure.toVisibleFraction(scalingType);
        b.mismatchFraction = ScalingMeasure.toVisibleFraction(scalingType);

        renderer.requestLayout();

        if (fillParent) {
            addView(
                    renderer,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            );
        } else {
            addView(
                    renderer,
                    LayoutUtils.createFrame(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            17
                    )
            );
        }

        VideoCapturerDevice.Companion companion = VideoCapturerDevice.Companion;

        // Renderer events go to TextureRendererEvents, which holds a reference to this layout.
        renderer.init(
                VideoCapturerDevice.Companion.getEglBase().getEglBaseContext(),
                new TextureRendererEvents(this)
        );

        // The fade view starts hidden. Only its bottom edge setting depends on withBlur.
        blurView.setVisibility(GONE);
        blurView.bottomEnabled = withBlur;
        blurView.invalidate();

        blurImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurImage.setVisibility(GONE);
        blurImage.setAlpha(0f);
        // This is the fallback color that showBlurredImage restores when it is given a null
        // bitmap.
        blurImage.setBackgroundColor(-14999773);

        // On API 31+ the blur is a view RenderEffect, and blurBitmap then returns the bitmap
        // untouched. Below 31, blurBitmap blurs the pixels instead, so only one of the two blurs
        // ever applies.
        if (Build.VERSION.SDK_INT >= 31) {
            RenderEffect blurEffect = RenderEffect.createBlurEffect(
                    DensityUtils.dpToPxInt(75),
                    DensityUtils.dpToPxInt(75),
                    Shader.TileMode.CLAMP
            );
            blurImage.setRenderEffect(blurEffect);
        }
        Bitmap bitmap = pendingBitmap;
        if (bitmap != null) {
            blurBitmap = blurBitmap(bitmap);
        }

        // Child order from bottom to top: main renderer, blurImage, blurView. attachVideoView
        // later inserts its renderer at index 0, below all of these.
        addView(
                blurImage,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )
        );
        addView(
                blurView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )
        );
        // setCornerRadius turns on outline clipping and triggers this provider.
        setOutlineProvider(new ShapeOutlineProvider(this, 4));

        videoState = new Regular(videoState.getRenderer());
    }

    /**
     * Scales the captured frame so its longer side is at most 360 px: 1280x720 gives 360/1280 =
     * 0.28125, about 360x202, while 320x240 stays at 1. With no known size, the callback gets null
     * right away.
     */
    public static void extractor(VideoPreviewLayout outer, com.mimezo.vn.l callback) {
        int width = outer.videoWidth;
        int height = outer.videoHeight;
        if (width > 0 && height > 0) {
            float scale = Math.min(1.0f, 360.0f / Math.max(width, height));
            VideoTextureView renderer = outer.videoState.getRenderer();
            FrameCaptureListener frameListener = new FrameCaptureListener(outer, 1, callback);
            renderer.eglRenderer.addFrameListener(frameListener, scale);
        } else {
            callback.a(null);
        }
    }

    /**
     * Returns 1 if any dimension is zero. Otherwise it branches on the ScaleType ordinal: 0 means
     * no scaling, 1 covers (larger ratio), 2 fits (smaller ratio), 3 is adaptive, and any other
     * ordinal throws.
     */
    public static final float computeScale(
            float videoWidth,
            float videoHeight,
            float viewWidth,
            float viewHeight,
            ScaleType scaleType
    ) {
        if (videoWidth == 0f
                || videoHeight == 0f
                || viewWidth == 0f
                || viewHeight == 0f
        ) {
            return 1f;
        }
        int ordinal = scaleType.ordinal();
        if (ordinal == 0) {
            return 1.0f;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new com.mimezo.a7.b(6);
                }
                // A view within 2% of square, such as 1000x1010 (ratio 1.01), is covered.
                if (Math.abs(viewHeight / viewWidth - 1.0f) < 0.02f) {
                    return Math.max(viewHeight / videoHeight, viewWidth / videoWidth);
                }
                // Fits unless the view is landscape and the video portrait. In that case, for a
                // 1600x900 view and 720x1280 video, max(900/1280, 800/720) = 1.111, so the video
                // fills half the view's width and is cropped vertically.
                if (viewWidth <= viewHeight || videoHeight <= videoWidth) {
                    return Math.min(viewHeight / videoHeight, viewWidth / videoWidth);
                }
                return Math.max(viewHeight / videoHeight, (viewWidth / 2.0f) / videoWidth);
            }
            return Math.min(viewHeight / videoHeight, viewWidth / videoWidth);
        }
        return Math.max(viewHeight / videoHeight, viewWidth / videoWidth);
    }

    /**
     * On API 31+ the bitmap is returned unchanged because the view's RenderEffect blurs it.
     * Otherwise the native call blurs with a 24dp radius and the same instance is returned.
     * Anything the native call throws is caught here rather than propagated.
     */
    public static Bitmap blurBitmap(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 31) {
            return bitmap;
        }
        Object result;
        try {
            int radius = DensityUtils.dpToPxInt(24);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            ImageUtilsJni.nativeStackBlurBitmap(bitmap, radius);
            result = bitmap;
        } catch (Throwable e) {
            result = com.mimezo.w6.d5.a(e);
        }
        return (Bitmap) (result instanceof com.mimezo.hn.h ? bitmap : result);
    }

    public static final int INITIAL_STATE = 0;

    /**
     * Rotation is normalised into 0..359, so -90 becomes 270. The renderer is updated only when
     * the value changed, and relayout is skipped while its layout is frozen. The blur renderer
     * gets the same treatment.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        VideoTextureView renderer = videoState.getRenderer();
        ProximitySensorHelper sensor = renderer.rotationHelper;
        if (sensor != null) {
            int rotation = sensor.rotation % 360;
            if (rotation < 0) {
                rotation += 360;
            }
            if (renderer.rotation != rotation) {
                renderer.rotation = rotation;
                renderer.applyRotation();
                if (!renderer.layoutFrozen) {
                    renderer.relayoutVideo();
                }
            }
        }
        WithBlur blurState = (videoState instanceof WithBlur) ? (WithBlur) videoState : null;
        if (blurState != null) {
            VideoTextureView blurRenderer = blurState.blurRenderer;
            ProximitySensorHelper blurSensor = blurRenderer.rotationHelper;
            if (blurSensor != null) {
                int rotation = blurSensor.rotation % 360;
                if (rotation < 0) {
                    rotation += 360;
                }
                if (blurRenderer.rotation != rotation) {
                    blurRenderer.rotation = rotation;
                    blurRenderer.applyRotation();
                    if (!blurRenderer.layoutFrozen) {
                        blurRenderer.relayoutVideo();
                    }
                }
            }
        }
    }

    /**
     * The scale is computed from the renderer's measured size against this layout's size and
     * applied through scaleX and scaleY. The blur renderer always uses FILL, whatever scaleType
     * is.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        float surfaceWidth = getWidth();
        float surfaceHeight = getHeight();

        float videoWidth = videoState.getRenderer().getMeasuredWidth();
        float videoHeight = videoState.getRenderer().getMeasuredHeight();

        float scale = computeScale(
                videoWidth,
                videoHeight,
                surfaceWidth,
                surfaceHeight,
                scaleType
        );

        videoScale = scale;

        videoState.getRenderer().setScaleX(videoScale);
        videoState.getRenderer().setScaleY(videoScale);

        float fillScale = computeScale(
                videoWidth,
                videoHeight,
                surfaceWidth,
                surfaceHeight,
                ScaleType.FILL
        );

        this.fillScale = fillScale;

        WithBlur blurState = (videoState instanceof WithBlur) ? (WithBlur) videoState : null;

        if (blurState != null) {
            VideoTextureView blurRenderer = blurState.blurRenderer;
            blurRenderer.setScaleX(fillScale);
            blurRenderer.setScaleY(fillScale);
        }
    }

    // --------------------------------------------------------
    // Visibility animation
    // --------------------------------------------------------

    public final void animateVisibility(boolean visible, boolean immediate) {
        // Before ready, an immediate request is only recorded and nothing changes on screen.
        if (immediate && !ready) {
            pendingVisible = visible;
            return;
        }

        float start = com.mimezo.i2.d0.a(alpha, 0f, 1f);
        float endAlpha = visible ? 0f : 1f;
        float delta = Math.abs(start - endAlpha);

        if (visible) {
            setAlpha(1f);
        }

        // When start and end already match within 0.001, visibility is set directly with no
        // animation.
        if (delta < 0.001f) {
            setVisibility(visible ? VISIBLE : GONE);
            return;
        }

        // Listeners are removed before cancel so that the old run's ViewAnimationListener does not
        // react to its own cancellation.
        if (fadeAnimator != null) {
            fadeAnimator.removeAllUpdateListeners();
        }
        ValueAnimator existingAnimator = fadeAnimator;
        if (existingAnimator != null) {
            existingAnimator.removeAllListeners();
        }
        ValueAnimator animator = fadeAnimator;
        if (animator != null) {
            animator.cancel();
        }
        if (visible) {
            setVisibility(VISIBLE);
        }

        // A 220 ms animation. Per-frame updates go to AnimatorUpdateHandler, and the end of the
        // run goes to ViewAnimationListener.
        ValueAnimator animator2 = ValueAnimator.ofFloat(start, endAlpha);
        animator2.setDuration(220L);

        animator2.addUpdateListener(new AnimatorUpdateHandler(8, this));

        animator2.addListener(new ViewAnimationListener(visible, this));

        fadeAnimator = animator2;
        animator2.start();
    }

    // --------------------------------------------------------
    // Video view access
    // --------------------------------------------------------
    public final VideoTextureView getVideoView() {
        // Returns the blur renderer, not the main one, and returns null in the Regular state.
        RendererState state = videoState;

        if (state instanceof WithBlur) {
            return ((WithBlur) state).blurRenderer;
        }

        return null;
    }

    // --------------------------------------------------------
    // Resource access
    // --------------------------------------------------------
    @Override
    public final Theme getTheme() {
        return contentHolder;
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }

    // --------------------------------------------------------
    // Lifecycle
    // --------------------------------------------------------
    public final void release() {
        // Both renderers release their EGL renderer and disable their orientation listener, if
        // they have one. The blur renderer is handled only in the WithBlur state.
        VideoTextureView renderer = videoState.getRenderer();
        renderer.eglRenderer.release();
        ProximitySensorHelper sensor = renderer.rotationHelper;
        if (sensor != null) {
            ((OrientationListener) sensor.listener).disable();
        }
        RendererState state = videoState;

        WithBlur blurState = null;
        if (state instanceof WithBlur) {
            blurState = (WithBlur) state;
        }
        if (blurState != null) {
            VideoTextureView blurRenderer = blurState.blurRenderer;
            blurRenderer.eglRenderer.release();
            ProximitySensorHelper blurSensor = blurRenderer.rotationHelper;
            if (blurSensor != null) {
                ((OrientationListener) blurSensor.listener).disable();
            }
        }
    }

    // --------------------------------------------------------
    // Blur video attach
    // --------------------------------------------------------
    public final void attachVideoView() {
        RendererState state;
        // Below API 31 RenderEffect is unavailable, so no blur renderer is ever added.
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        state = videoState;
        // An existing WithBlur state returns without adding a second renderer. Any other state
        // type throws.
        if (!(state instanceof Regular)) {
            if (!(state instanceof WithBlur)) {
                throw new com.mimezo.a7.b(6);
            }
            return;
        }

        // Runs at a 20 fps reduction and uses aspect fill, so it covers the whole area behind the
        // fitted main video.
        VideoTextureView newRenderer = new VideoTextureView(getContext());
        newRenderer.eglRenderer.setFpsReduction(20f);
        newRenderer.setOpaque(false);
        ThreadUtils.checkIsOnMainThread();
        newRenderer.fixedSize = true;
        newRenderer.updateSurfaceSize();

        RendererCommon.ScalingType scalingType =
                RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        ThreadUtils.checkIsOnMainThread();
        ScalingMeasure scaler = newRenderer.layoutMeasure;
        scaler.getClass();
        scaler.matchFraction = ScalingMeasure.toVisibleFraction(scalingType);
        scaler.mismatchFraction = ScalingMeasure.toVisibleFraction(scalingType);

        newRenderer.requestLayout();

        if (fillParent) {
            // Inserted at index 0 so that it sits below the main renderer and the image layers.
            addView(
                    newRenderer,
                    0,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            );
        } else {
            addView(
                    newRenderer,
                    0,
                    LayoutUtils.createFrame(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            17
                    )
            );
        }

        VideoCapturerDevice.Companion companion = VideoCapturerDevice.Companion;

        // No renderer events are registered for the blur copy.
        newRenderer.init(
                VideoCapturerDevice.Companion.getEglBase().getEglBaseContext(),
                null
        );

        RenderEffect blurEffect = RenderEffect.createBlurEffect(
                DensityUtils.dpToPx(24f),
                DensityUtils.dpToPx(24f),
                Shader.TileMode.CLAMP
        );
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blurEffect, "createBlurEffect(...)");
        newRenderer.setRenderEffect(blurEffect);

        // The main renderer stays first, so getRenderer() still returns it after the switch.
        videoState = new WithBlur(
                videoState.getRenderer(),
                newRenderer
        );
    }

    // --------------------------------------------------------
    // Corner shape
    // --------------------------------------------------------
    public final void setCornerRadius(int type, float radius) {
        // Stores the values for the outline provider. Clipping is switched on the first time, and
        // invalidateOutline makes the provider rebuild the shape.
        cornerRadius = radius;
        cornerType = type;
        if (!getClipToOutline()) {
            setClipToOutline(true);
        }
        invalidateOutline();
    }

    // --------------------------------------------------------
    // Blurred background image
    // --------------------------------------------------------
    public final void showBlurredImage(Bitmap bitmap) {
        // A null input clears the image and restores the fallback color. imageLoaded is still set
        // to true, so the overlay and sweep start either way.
        Bitmap processed = null;
        if (bitmap != null) {
            processed = blurBitmap(bitmap);
        }
        ShimmerImageView image = blurImage;
        if (processed != null) {
            blurBitmap = processed;
            image.setImageBitmap(processed);
        } else {
            image.setImageDrawable(null);
            image.setBackgroundColor(-14999773);
        }

        imageTimestamp = SystemClock.elapsedRealtime();
        imageLoaded = true;
        imageScale = 1f;
        imageAlpha = 1f;

        // Restarts the motion state from zero so it starts a new sweep for the new image.
        ShimmerDrawable motionState2 = motionState;
        motionState2.progress = 0f;
        motionState2.lastFrameTime = 0L;

        // Cancels any running view animation on the image before forcing full alpha. invalidate
        // then starts onDraw, which keeps scheduling itself.
        image.animate().cancel();
        image.setAlpha(1f);
        image.setVisibility(VISIBLE);
        image.invalidate();
    }
}
