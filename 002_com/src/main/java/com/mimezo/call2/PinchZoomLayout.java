/*
 * Frame layout stacking a full-size muted, looping video preview, a screen-share hint view and a
 * small corner preview, with pinch-zoom on the full-size preview. A CornerSnapDragger moves the
 * corner preview, and the zoom state lives in a PinchZoomController. onInterceptTouchEvent starts
 * a pinch when a second finger lands; from then on onTouchEvent drives the controller until a
 * tracked finger lifts or the gesture ends. transitionImage clears a preview's first-frame flags,
 * shows a bitmap and registers a CallbackAction when the state changes. Theme and colour lookups
 * go through the zoomState passed in.
 */
package com.mimezo.call2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.mimezo.calls.FrameConstants;
import com.mimezo.calls.VideoSink;
import com.mimezo.clicks.Theme;
import com.mimezo.components.ScaleType;
import com.mimezo.components.VideoPreviewLayout;
import com.mimezo.groupcall4.CallbackAction;
import com.mimezo.i2.d0;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks2.AndroidUtilities;

public final class PinchZoomLayout extends FrameLayout implements ResourceHost {

    /**
     * The four top and bottom corners, used by CornerSnapDragger when snapping is not enabled.
     */
    public static final CornerPosition[] FIT_CORNERS;

    public ControlState currentState;
    public ControlState pendingState;

    public final Theme zoomState;

    public final VideoPreviewLayout imageView;
    public final VideoPreviewLayout overlayView;
    public final ScreenShareView hintView;

    /**
     * Receives true when a pinch starts and false when one ends with nothing to reset.
     */
    public TlNullBase gestureListener;

    public final CornerSnapDragger cornerController;
    public final PinchZoomController pinchController;

    public PinchZoomLayout(final Context context, final Theme zoomState) {
        super (context);
        this.zoomState = zoomState;
        this.pendingState = ControlState.NONE;
        this.currentState = ControlState.NONE;

        this.imageView = new VideoPreviewLayout (getContext(), zoomState, true, false);
        this.imageView.setVisibility (GONE);
        // The full-size preview always uses FIT scaling; it asks for a new layout only when that
        // changes the scale type.
        if (this.imageView.scaleType != ScaleType.FIT) {
            this.imageView.scaleType = ScaleType.FIT;
            this.imageView.requestLayout ();
        }
        // The video view is attached before it is configured, and each lookup of it is
        // null-checked.
        this.imageView.attachVideoView ();
        VideoSink videoView = this.imageView.getVideoView ();
        if (videoView != null) {
            videoView.setAutoplay (true);
        }
        videoView = this.imageView.getVideoView ();
        if (videoView != null) {
            videoView.setMuted (true);
        }
        videoView = this.imageView.getVideoView ();
        // The prepared flag is set before prepare(), so a sink is prepared at most once even if
        // this code runs again.
        if (videoView != null && !videoView.prepared) {
            videoView.prepared = true;
            videoView.prepare ();
        }

        // The videoState sink is set up separately from the video view: muted, prepared once and
        // looping.
        VideoPreviewLayout sm = this.imageView;
        sm.videoState.getSink ().setMuted (true);
        VideoSink videoSink = this.imageView.videoState.getSink ();
        if (!videoSink.prepared) {
            videoSink.prepared = true;
            videoSink.prepare ();
        }
        this.imageView.videoState.getSink ().looping = true;
        this.addView (this.imageView, new FrameLayout.LayoutParams (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The corner preview has a 10 dp corner radius, plays with sound and starts hidden. It is
        // added after hintView, so it draws above it.
        this.overlayView = new VideoPreviewLayout (8, context, zoomState);
        int dpToPxInt = DensityUtils.dpToPxInt (10);
        this.overlayView.setCornerRadius (0, dpToPxInt);
        this.overlayView.setVisibility (View.GONE);
        this.overlayView.videoState.getSink ().setMuted (false);
        VideoSink videoSink2 = this.overlayView.videoState.getSink ();
        if (!videoSink2.prepared) {
            videoSink2.prepared = true;
            videoSink2.prepare ();
        }
        this.hintView = new ScreenShareView (context, zoomState);
        this.hintView.setVisibility (View.GONE);
        this.addView (this.hintView, new FrameLayout.LayoutParams (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        int topOffset = AndroidUtilities.statusBarHeight + DensityUtils.dpToPxInt (12) + DensityUtils.dpToPxInt (66);
        // The corner preview is sized from 115 and 180 dp at END | BOTTOM gravity; topOffset plus
        // 16 dp is the same sum CornerSnapDragger stores as margin, and its slots are translations
        // from this placement.
        this.addView (this.overlayView, LayoutUtils.createLayoutParams (DensityUtils.dpToPxInt (115), DensityUtils.dpToPxInt (180), Gravity.END | Gravity.BOTTOM, 0, 0, DensityUtils.dpToPxInt (16), topOffset + DensityUtils.dpToPxInt (16), 24));

        // Created after the child views exist, since each helper takes one of them.
        this.cornerController = new CornerSnapDragger (this, this.overlayView);
        this.pinchController = new PinchZoomController (this, this.imageView);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        final PinchZoomController pinch = this.pinchController;
        final PinchZoomLayout layout = pinch.layout;
        // While a pinch is active every event is intercepted, so children don't receive it.
        if (!pinch.isPinching) {
            // A second finger on the main image starts a pinch zoom.
            if (ev.getActionMasked () == MotionEvent.ACTION_POINTER_DOWN && ev.getPointerCount () == 2) {
                final View target = pinch.target;
                // No pinch starts while the hint view is showing, while the main preview is hidden
                // or below half opacity, or while the corner preview is locked.
                if (layout.hintView.getVisibility () != View.VISIBLE && target.getVisibility () == View.VISIBLE
                        && !(target.getAlpha () < 0.5f) && !layout.cornerController.isLocked) {
                    final int idx0 = ev.findPointerIndex (ev.getPointerId (0));
                    final int idx1 = ev.findPointerIndex (ev.getPointerId (1));
                    // Both of the first two pointers must resolve and be at least minPinchDistance
                    // apart; for example, 40 px apart is rejected when 20 dp is 52 px.
                    if (idx0 >= 0 && idx1 >= 0) {
                        final float dist = (float) Math.hypot (ev.getX (idx1) - ev.getX (idx0), ev.getY (idx1) - ev.getY (idx0));
                        if (!(dist < pinch.minPinchDistance)) {
                            pinch.pointerId1 = ev.getPointerId (idx0);
                            pinch.pointerId2 = ev.getPointerId (idx1);
                            pinch.startDistance = dist;
                            // The midpoint at the start of the pinch is the focus the zoom is
                            // anchored to.
                            pinch.focusX = (ev.getX (idx0) + ev.getX (idx1)) / 2f;
                            pinch.focusY = (ev.getY (idx0) + ev.getY (idx1)) / 2f;
                            pinch.scale = 1f;
                            pinch.translateX = 0f;
                            pinch.translateY = 0f;
                            pinch.isPinching = true;

                            // A reset animation still running would overwrite the new state, so it
                            // is cancelled.
                            final ValueAnimator resetAnimator = pinch.resetAnimator;
                            if (resetAnimator != null) {
                                resetAnimator.cancel ();
                            }
                            pinch.resetAnimator = null;

                            final ViewParent parent = layout.getParent ();
                            // Keeps ancestors from intercepting the gesture until endPinch
                            // releases it.
                            if (parent != null) parent.requestDisallowInterceptTouchEvent (true);

                            if (layout.gestureListener != null) layout.gestureListener.accept (true);
                            // Returning true sends the rest of the gesture to onTouchEvent.
                            return true;
                        }
                    }
                }
            }
            return super.onInterceptTouchEvent (ev);
        }
        return true;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        final PinchZoomController pinch = this.pinchController;
        if (pinch.isPinching) {
            switch (ev.getActionMasked ()) {
                case MotionEvent.ACTION_MOVE: {
                    final View layout = pinch.layout;
                    final int idx0 = ev.findPointerIndex (pinch.pointerId1);
                    final int idx1 = ev.findPointerIndex (pinch.pointerId2);
                    // A tracked pointer is missing from this event, so the pinch ends.
                    if (idx0 < 0 || idx1 < 0) {
                        pinch.endPinch ();
                        return true;
                    }

                    final float currentDistance = (float) Math.hypot (ev.getX (idx1) - ev.getX (idx0), ev.getY (idx1) - ev.getY (idx0));
                    // Scale is the ratio of the current to the starting finger distance, with a
                    // zero start distance treated as ratio 1, passed to d0.a with 1 and 3.5.
                    final float factor = pinch.startDistance > 0f ? (currentDistance / pinch.startDistance) : 1f;
                    pinch.scale = d0.a (factor, 1f, 3.5f);

                    final float midX = (ev.getX (idx0) + ev.getX (idx1)) / 2f;
                    final float midY = (ev.getY (idx0) + ev.getY (idx1)) / 2f;

                    final float viewCx = layout.getWidth () / 2f;
                    final float viewCy = layout.getHeight () / 2f;

                    // The translation limit is half the layout size times the scale above 1; for
                    // example, width 1000 at scale 2 allows ±500.
                    final float maxTx = layout.getWidth () / 2f * (pinch.scale - 1f);
                    final float maxTy = layout.getHeight () / 2f * (pinch.scale - 1f);

                    // Measured from the view centre, this keeps the content point that was under
                    // the starting focus under the current finger midpoint.
                    float tx = (midX - viewCx) - (pinch.focusX - viewCx) * pinch.scale;
                    float ty = (midY - viewCy) - (pinch.focusY - viewCy) * pinch.scale;
                    pinch.translateX = d0.a (tx, -maxTx, maxTx);
                    pinch.translateY = d0.a (ty, -maxTy, maxTy);
                    pinch.applyTransform ();
                    return true;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    final int lifted = ev.getPointerId (ev.getActionIndex ());
                    // Lifting a third, untracked finger keeps the pinch going.
                    if (lifted == pinch.pointerId1 || lifted == pinch.pointerId2) {
                        pinch.endPinch ();
                        return true;
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pinch.endPinch ();
                    return true;
                // Every other action is consumed while pinching.
                default:
                    return true;
            }
        }
        return super.onTouchEvent (ev);
    }

    /**
     * Does nothing unless b is set, the second state isn't NONE and it differs from the first.
     */
    public static void transitionImage(final VideoPreviewLayout value, final ControlState controlState, final ControlState controlState2, final boolean b) {
        if (!b || controlState2 == ControlState.NONE || controlState == controlState2) return;
        // The bumped frameTimestamp is captured below and passed to CallbackAction for this
        // transition.
        value.frameTimestamp += 1L;
        value.hasSurface = true;
        value.ready = false;
        // First-frame flags are cleared on both the state sink and the video view.
        value.videoState.getSink ().frameSink.firstFrameRendered = false;
        final int default_FLAGS = FrameConstants.DEFAULT_FLAGS;
        final VideoSink videoView = value.getVideoView();
        if (videoView != null) {
            videoView.frameSink.firstFrameRendered = false;
        }
        {
            final long frameTimestamp = value.frameTimestamp;
            Bitmap bitmap;
            // blurBitmap is preferred, with pendingBitmap as the fallback.
            if ((bitmap = value.blurBitmap) == null) {
                bitmap = value.pendingBitmap;
            }
            value.showBlurredImage(bitmap);
            VideoPreviewLayout.waitForVideoFrame(value, new CallbackAction(frameTimestamp, value));
        }
    }

    @Override
    public final Theme getTheme() {
        return this.zoomState;
    }

    @Override
    public final int getColor(String key) {
        // Colours are resolved through ThemeColors with this layout as the host.
        return ThemeColors.resolve(this, key);
    }

    static {
        FIT_CORNERS = new CornerPosition[]{
                CornerPosition.BOTTOM_END, CornerPosition.BOTTOM_START,
                CornerPosition.TOP_END, CornerPosition.TOP_START
        };
    }
}
