/*
 * One FrameLayout subclass serves several unrelated screen pieces: each constructor fixes the
 * final mode and fills the two untyped slots content and state, and every overridden callback
 * switches on mode, casting those slots back to the types that constructor stored where it needs
 * them. Mode 6 does the most work: a ZoomController carries all zoom, pan, pinch and spring
 * fields, which onTouchEvent updates from gestures and onDraw reads to transform, clip and fade
 * the image and its play button. Mode 5 paints a compose-area background and divider from a
 * BottomSheetLayout and lets that layout suppress layout requests. Mode 4 draws a scroll container
 * once per item, clipped to that item, and mode 1 pins views over map markers. Modes 2, 3 and 7
 * mostly build their children in the constructor, and mode 3 also forces a fixed height.
 */
package com.mimezo.chatui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.geometry.ScaleMath;
import com.mimezo.input.TextField;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.layout.LayoutParamsFactory;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui2.WidgetUtils;

import java.util.HashMap;

/** Multi-purpose view; the mode chosen by the constructor selects the behaviour of each overridden method. */
public final class MultiModeView extends FrameLayout implements com.mimezo.resources.ResourceHost {

    /**
     * Both constants equal 0, the mode that the plain Context constructor assigns and that
     * hasOverlappingRendering tests with its case 0.
     */
    public static final int MODE_UNSET = 0;
    public static final int MODE_NONE = 0;

    /**
     * Set once by a constructor and read by every overridden callback; the constructors here use
     * the values 0 to 7. Because it is final, any callback that runs inside super(context), before
     * the assignment, sees 0 and takes the default branch.
     */
    public final int mode;
    /**
     * Primary per-mode object: null (0), the BottomSheetPanel (1), the RecyclerListView (2), a
     * TextField (3), the ScrollState (4), the BottomSheetLayout (5), the ZoomController (6) or an
     * ImageView (7). Each cast in a callback must match what that mode's constructor stored.
     */
    public Object content;
    /**
     * Secondary per-mode object: the marker-to-view HashMap (1), the grid adapter (2), a Theme (3
     * and 7), a reusable Rect (4), or the same ZoomController as content (6). In mode 5 it starts
     * null and onDraw lazily fills it with a Rect of drawable padding.
     */
    public Object state;

    /**
     * Mode 0 leaves content and state null; because both fields are public, callers must assign
     * them before calling crossfadeToContent or crossfadeToText.
     */
    public MultiModeView(Context context) {
        super(context);
        mode = 0;
    }

    /**
     * Fades the TextView held in state out and the FadeView held in content in, both over 150 ms
     * and started together. Both slots must already hold those types.
     */
    public void crossfadeToContent() {
        ((TextView)state).animate().alpha(0f).setDuration(150).start();
        ((com.mimezo.tasks.FadeView)content).animate().alpha(1f).setDuration(150).start();
    }

    /**
     * Mirror of crossfadeToContent with the same 150 ms timing. Because animate() returns each
     * view's own ViewPropertyAnimator, starting a new alpha animation on the same views takes over
     * from the one already running.
     */
    public void crossfadeToText() {
        ((TextView)state).animate().alpha(1f).setDuration(150).start();
        ((com.mimezo.tasks.FadeView)content).animate().alpha(0f).setDuration(150).start();
    }

    /**
     * Mode 1 helper that moves each overlay view in the state map so its bottom centre sits on its
     * marker's projected screen point, shifted down by 22dp. For example, a 40x60 view over point
     * (100, 200) gets translation (80, 140 + dp(22)).
     */
    public void updateMarkerPositions() {
        com.mimezo.tasks2.MapHost map = ((com.mimezo.tasks.BottomSheetPanel)content).mapHost;
        // Without a map host there is no projection, so the views keep their previous offsets
        // until a later call.
        if (map == null) return;
        com.mimezo.tasks2.PointProjector proj = map.getProjection();
        // Unchecked cast: state must be a map from MapMarker to View, like the one the mode 1
        // constructor creates.
        java.util.Map<com.mimezo.tasks2.MapMarker, View> views = (java.util.Map<com.mimezo.tasks2.MapMarker, View>)state;
        for (java.util.Map.Entry<com.mimezo.tasks2.MapMarker, View> entry : views.entrySet()) {
            com.mimezo.tasks2.MapMarker marker = entry.getKey();
            View view = entry.getValue();
            android.graphics.Point pos = proj.toScreenPoint(marker.getPosition());
            // getMeasuredWidth() / 2 is integer division, so an odd width rounds the centring
            // offset down. A view not yet measured reports 0 and ends up with its top-left corner
            // on the point, shifted by the 22dp.
            view.setTranslationX(pos.x - view.getMeasuredWidth() / 2);
            view.setTranslationY(pos.y - view.getMeasuredHeight() + com.mimezo.tasks2.AndroidUtilities.dp(22.0f));
        }
    }

    /**
     * In mode 6 every child except the play button draws normally, because onDraw draws the play
     * button inside the zoomed canvas. Mode 4 replaces the normal draw of the scroll container,
     * and all other modes keep the default.
     */
    @Override
    public boolean drawChild(android.graphics.Canvas canvas, View child, long drawingTime) {
        switch (mode) {
            case 6: {
                // Returning false without drawing keeps the play button from being painted a
                // second time outside the zoom transform.
                if (child != ((ZoomController) state).playButton) {
                    return super.drawChild(canvas, child, drawingTime);
                }
                return false;
            }
            case 4: {
                boolean result;
                // The per-item path needs both clip flags set. Otherwise the container draws once,
                // unclipped, through the fallback below.
                if (child == ((com.mimezo.animation.ScrollState) content).childContainer
                        && com.mimezo.animation.ResourceUtil.clipsEnabled
                        && com.mimezo.animation.ResourceUtil.clipsReady) {
                    // false reports that no invalidate was issued during these clipped passes.
                    result = false;
                    // Draws the child once per item, clipped (and scaled) to that item's bounds.
                    for (int i = 0; i < ((com.mimezo.animation.ScrollState) content).childContainer.getChildCount(); i++) {
                        View v = ((com.mimezo.animation.ScrollState) content).childContainer.getChildAt(i);
                        // Items that are neither a DrawerView nor a TextView get no pass, so the
                        // container's pixels inside their bounds are not drawn at all.
                        if (v instanceof com.mimezo.animation.DrawerView) {
                            com.mimezo.animation.DrawerView t = (com.mimezo.animation.DrawerView) v;
                            // A DrawerView at progress 1 gets a pass with its full bounds, and one
                            // between 0 and 1 gets bounds shrunk about their centre by progress.
                            // At 0 or below it gets no pass.
                            if (t.progress != 1f) {
                                if (t.progress > 0) {
                                    ((android.graphics.Rect) state).set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                                    // rect and state are the same object. All four arguments to
                                    // set are computed from the unshrunk bounds before set runs,
                                    // so the in-place update stays consistent. Example: bounds (0,
                                    // 0, 100, 40) at progress 0.5 become (25, 10, 75, 30).
                                    android.graphics.Rect rect = ((android.graphics.Rect) state);
                                    ((android.graphics.Rect) state).set(
                                        (int) (rect.centerX() - ((android.graphics.Rect) state).width() / 2f * t.progress),
                                        (int) (((android.graphics.Rect) state).centerY() - ((android.graphics.Rect) state).height() / 2f * t.progress),
                                        (int) (((android.graphics.Rect) state).centerX() + ((android.graphics.Rect) state).width() / 2f * t.progress),
                                        (int) (((android.graphics.Rect) state).centerY() + ((android.graphics.Rect) state).height() / 2f * t.progress));
                                    canvas.save();
                                    canvas.clipRect(((android.graphics.Rect) state));
                                    // Scaling by the same progress about the clip centre shrinks
                                    // the contents toward the same point as the clip window.
                                    canvas.scale(t.progress, t.progress, ((android.graphics.Rect) state).centerX(), ((android.graphics.Rect) state).centerY());
                                    // Each pass draws the whole container. The save/restore pair
                                    // keeps one pass's clip and scale from leaking into the next.
                                    super.drawChild(canvas, child, drawingTime);
                                    canvas.restore();
                                }
                            } else {
                                ((android.graphics.Rect) state).set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                                canvas.save();
                                canvas.clipRect(((android.graphics.Rect) state));
                                super.drawChild(canvas, child, drawingTime);
                                canvas.restore();
                            }
                        } else if (v instanceof TextView) {
                            ((android.graphics.Rect) state).set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                            // TextView items always get a full-bounds pass, with no progress
                            // scaling.
                            canvas.save();
                            canvas.clipRect(((android.graphics.Rect) state));
                            super.drawChild(canvas, child, drawingTime);
                            canvas.restore();
                        }
                    }
                    return result;
                }
                // Fallback used when the child is not the container or either clip flag is off.
                result = super.drawChild(canvas, child, drawingTime);
                return result;
            }
            default:
                return super.drawChild(canvas, child, drawingTime);
        }
    }

    /**
     * Returns state as a Theme in every mode. Only the mode 3 and mode 7 constructors store a
     * Theme there, and mode 7 calls this method from its constructor after that store.
     */
    @Override
    public com.mimezo.clicks.Theme getTheme() {
        switch (mode) {
            case 3: return (com.mimezo.clicks.Theme) state;
            default: return (com.mimezo.clicks.Theme) state;
        }
    }

    /**
     * In mode 0 this reports no overlapping content, which lets the framework apply this view's
     * alpha directly to each draw instead of through an offscreen layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        switch (mode) {
            case 0: return false;
            default: return super.hasOverlappingRendering();
        }
    }

    /**
     * Only modes 5 and 6 draw anything of their own here; every other mode keeps FrameLayout's
     * behaviour.
     */
    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        switch (mode) {
            case 5: {
                // Draws the compose background and the divider line on its top edge.
                BottomSheetLayout c = (BottomSheetLayout) content;
                // While the list is empty nothing is drawn, not even the divider.
                if (c.recycler.getChildCount() <= 0) return;
                int top;
                // With a transparent background, only the band from the top down to the compose
                // height plus the list's y offset is filled, and the divider goes at y = 0.
                if (c.settings.transparentBackground) {
                    float y = c.recycler.getY();
                    canvas.drawRect(0, 0, getMeasuredWidth(), c.composeHeight + y,
                            c.getPaint("paintChatComposeBackground"));
                    top = 0;
                } else {
                    int view2 = (int) c.recycler.getY();
                    int composeTop;
                    // The offset is 2dp unless the composer is rounded-top or compact, has a
                    // background and has no attachment; in that case it is 4dp.
                    if (!c.composer.isRoundedTop() && !c.composer.isCompact() || !c.composer.hasBackground()
                            || c.composer.attachment != null) {
                        composeTop = WidgetUtils.offsetByDp(2.0f, c.composeHeight, view2);
                    } else {
                        composeTop = WidgetUtils.offsetByDp(4.0f, c.composeHeight, view2);
                    }
                    if (c.composer.hasBackground()) {
                        // Created once and then reused: the first time it is needed, it is filled
                        // with the padding of the shared padding drawable.
                        if (state == null) {
                            android.graphics.Rect rect = new android.graphics.Rect();
                            state = rect;
                            com.mimezo.theme.ThemeColors.paddingDrawable.getPadding(rect);
                        }
                        android.graphics.Rect r = (android.graphics.Rect) state;
                        // The fill starts padding-left pixels left of 0 and ends padding-right
                        // pixels past the measured width.
                        float compX = -r.left;
                        // After the top padding is subtracted, a rounded top moves the fill down
                        // by 11dp and any other top moves it up by 8dp. For example, composeTop
                        // 500 with top padding 10 gives 490 + dp(11) or 490 - dp(8).
                        int i = composeTop - r.top - (c.composer.isRoundedTop()
                                ? -com.mimezo.tasks2.AndroidUtilities.dp(11.0f)
                                : com.mimezo.tasks2.AndroidUtilities.dp(8.0f));
                        // The bottom edge extends past the measured height by shadowOffset, so
                        // that extra band is filled too.
                        canvas.drawRect(compX, i, getMeasuredWidth() + ((android.graphics.Rect) state).right,
                                (int) (getMeasuredHeight() + c.shadowOffset),
                                c.getPaint("paintChatComposeBackground"));
                        top = i;
                    } else {
                        // Without a composer background, the fill begins below the intrinsic
                        // height of the compose background drawable.
                        int intrinsicHeight = composeTop + com.mimezo.theme.ThemeColors.composeBackgroundDrawable.getIntrinsicHeight();
                        canvas.drawRect(0, intrinsicHeight, getMeasuredWidth(),
                                getMeasuredHeight() + c.shadowOffset,
                                c.getPaint("paintChatComposeBackground"));
                        top = intrinsicHeight;
                    }
                }
                // The divider sits on the top edge chosen by whichever branch ran.
                canvas.drawLine(0, top, getMeasuredWidth(), top, com.mimezo.theme.ThemeColors.dividerPaint);
                break;
            }
            case 6: {
                // Draws the zoomed and panned image and, when shown, the cover view on top of it.
                ZoomController h = (ZoomController) state;
                ImageDrawable drawable = h.drawable;
                ImageReceiver receiver = h.receiver;
                // While the controller is inactive nothing of the image is drawn in this mode.
                if (h.active) {
                    float scale;
                    float y;
                    float x;
                    float insetTop;
                    float insetBottom;
                    float insetLeft;
                    // -1 is the sentinel for no vertical fade. Any other value is the vertical
                    // pan, which drives the image fade below.
                    float alpha = -1f;
                    // While an animator exists, each frame shows an interpolation at h.fraction
                    // between the current values and their targets, and invalidate() requests the
                    // next frame so drawing continues.
                    if (h.animator != null) {
                        // A running spring is stopped by copying its targets into its start values
                        // and marking it settled, before the animated values are used.
                        if (!h.spring.settled) {
                            h.spring.startX = h.spring.targetX;
                            h.spring.startY = h.spring.targetY;
                            h.spring.settled = true;
                        }
                        // Linear blend: scale 1 going to target 2 at fraction 0.25 gives 1.25.
                        scale = (h.targetScale - h.scale) * h.fraction + h.scale;
                        y = com.mimezo.math.MathUtils.lerp(h.panYTarget, h.panY, h.fraction, h.panY);
                        x = com.mimezo.math.MathUtils.lerp(h.panXTarget, h.panX, h.fraction, h.panX);
                        insetTop = com.mimezo.math.MathUtils.lerp(h.insetTopTarget, h.insetTop, h.fraction, h.insetTop);
                        insetBottom = com.mimezo.math.MathUtils.lerp(h.insetBottomTarget, h.insetBottom, h.fraction, h.insetBottom);
                        insetLeft = com.mimezo.math.MathUtils.lerp(h.insetLeftTarget, h.insetLeft, h.fraction, h.insetLeft);
                        // The vertical fade applies during an animation only when both scales are
                        // 1 and there is no horizontal pan.
                        if (h.targetScale == 1.0f && h.scale == 1.0f && h.panX == 0.0f) {
                            alpha = y;
                        }
                        h.view.invalidate();
                    } else {
                        // A non-zero animationStart with no animator means an animation has ended.
                        // Its targets are committed as the current values once, the scale is
                        // applied, and the transition flags are cleared.
                        if (h.animationStart != 0) {
                            h.panX = h.panXTarget;
                            h.panY = h.panYTarget;
                            h.insetBottom = h.insetBottomTarget;
                            h.insetTop = h.insetTopTarget;
                            h.insetLeft = h.insetLeftTarget;
                            h.scale = h.targetScale;
                            h.animationStart = 0;
                            h.applyScale(h.scale);
                            h.transitioning = false;
                        }
                        // While the spring is moving, pan takes the spring's start values only on
                        // axes whose current spring position is strictly inside the pan bounds.
                        if (!h.spring.settled && h.spring.isActive()) {
                            if (h.spring.currentX < h.maxPanX && h.spring.currentX > h.minPanX) {
                                h.panX = h.spring.startX;
                            }
                            if (h.spring.currentY < h.maxPanY && h.spring.currentY > h.minPanY) {
                                h.panY = h.spring.startY;
                            }
                            h.view.invalidate();
                        }
                        scale = h.scale;
                        y = h.panY;
                        x = h.panX;
                        insetTop = h.insetTop;
                        insetBottom = h.insetBottom;
                        insetLeft = h.insetLeft;
                        // No vertical fade is applied during a horizontal swipe.
                        if (!h.swiping) {
                            alpha = y;
                        }
                    }
                    float backgroundAlpha;
                    float clipAlpha;
                    // Animation state 3 skips both the fade and the right-edge overscroll handling
                    // and draws at full background alpha.
                    if (h.animationState != 3) {
                        backgroundAlpha = 1f;
                        if (h.scale == 1.0f && alpha != -1f && !h.transitioning) {
                            // The fade spans a quarter of the view height and never drops below
                            // 0x7f. With height 800, curY is 200, so y = 50 gives 191 and y = 100
                            // or more gives 127.
                            float curY = h.view.getHeight() / 4.0f;
                            drawable.setAlpha((int) Math.max(0x7f, 255f * (1f - Math.min(Math.abs(alpha), curY) / curY)));
                        } else {
                            drawable.setAlpha(255);
                        }
                        // Panning past maxPanX is not drawn past the edge: x is clamped, the scale
                        // shrinks by 0.3 per full canvas width of excess, and background alpha
                        // drops by that fraction. Example: 200 px over on a 1000 px canvas gives
                        // f1 0.2, scale minus 0.06 and alpha 0.8.
                        if (!h.transitioning && x > h.maxPanX) {
                            float f1 = Math.min(1.0f, (x - h.maxPanX) / canvas.getWidth());
                            clipAlpha = 0.3f * f1;
                            backgroundAlpha -= f1;
                            x = h.maxPanX;
                        } else {
                            clipAlpha = 0.0f;
                        }
                    } else {
                        backgroundAlpha = 1f;
                        clipAlpha = 0.0f;
                    }
                    // Controls count as shown only when a play button exists and is VISIBLE. This
                    // flag also gates cover sizing and the cover fade below.
                    boolean showControls = h.playButton != null && h.playButton.getVisibility() == VISIBLE;
                    canvas.save();
                    float scale2 = scale - clipAlpha;
                    // The origin moves to the view centre plus pan, so the image rectangle below
                    // is centred on (0, 0).
                    canvas.translate(h.view.getWidth() / 2 + x, h.view.getHeight() / 2 + y);
                    canvas.scale(scale2, scale2);
                    int visibleWidth = receiver.getImageWidth();
                    int imageHeight = receiver.getImageHeight();
                    // When the cover's aspect ratio differs from the image's by more than 0.01,
                    // the cover view's measured size replaces the image size for fitting.
                    if (showControls && h.useCoverSize && Math.abs((float) visibleWidth / imageHeight - (float) h.coverView.getMeasuredWidth() / h.coverView.getMeasuredHeight()) > 0.01f) {
                        visibleWidth = h.coverView.getMeasuredWidth();
                        imageHeight = h.coverView.getMeasuredHeight();
                    }
                    float imageScaledHeight = (float) h.view.getHeight() / imageHeight;
                    float imageScaledWidth = (float) h.view.getWidth() / visibleWidth;
                    // Fit-inside scale: a 2000x1000 image in a 1080x1920 view gives min(1.92,
                    // 0.54) = 0.54, so it is drawn at 1080x540 from (-540, -270).
                    float minScale = Math.min(imageScaledHeight, imageScaledWidth);
                    int scaledWidth = (int) (visibleWidth * minScale);
                    int scaledHeight = (int) (imageHeight * minScale);
                    float left = -scaledWidth / 2;
                    float top = -scaledHeight / 2;
                    // Insets are divided by the canvas scale, so they clip the same screen
                    // distance at any zoom. The horizontal inset uses insetLeft on both sides.
                    canvas.clipRect(
                            left + insetLeft / scale2,
                            top + insetTop / scale2,
                            scaledWidth / 2 - insetLeft / scale2,
                            scaledHeight / 2 - insetBottom / scale2);
                    // The image is skipped only in cover-size mode, once the cover is shown at
                    // full alpha.
                    if (!showControls || !h.useCoverSize || !h.coverShown || h.coverAlpha != 1.0f) {
                        receiver.setAlpha(backgroundAlpha);
                        receiver.setImageCoords(left, top, scaledWidth, scaledHeight);
                        receiver.draw(canvas);
                    }
                    if (showControls) {
                        // The first frame with controls in cover-size mode starts the cover fade
                        // at 0 and records the clock.
                        if (!h.coverShown && h.useCoverSize) {
                            h.coverShown = true;
                            h.coverAlpha = 0.0f;
                            h.lastFrameTime = System.currentTimeMillis();
                        }
                        // Anything drawn from here uses the image's top-left corner as its origin
                        // and inherits the zoom transform.
                        canvas.translate(left, top);
                        h.coverView.setAlpha(backgroundAlpha * h.coverAlpha);
                        h.playButton.draw(canvas);
                        if (h.coverShown && h.coverAlpha < 1.0f) {
                            long elapsed = System.currentTimeMillis();
                            long elapsed2 = elapsed - h.lastFrameTime;
                            h.lastFrameTime = elapsed;
                            // The fade rises by 1 per 200 ms of wall time, so a 16 ms frame adds
                            // 0.08. invalidate keeps frames coming until alpha is clamped at 1.
                            h.coverAlpha += elapsed2 / 200.0f;
                            h.view.invalidate();
                            if (h.coverAlpha > 1.0f) {
                                h.coverAlpha = 1.0f;
                            }
                        }
                    }
                    canvas.restore();
                }
                break;
            }
            default:
                super.onDraw(canvas);
        }
    }

    /**
     * Mode 6 lays out normally, then centres the caption vertically within the action bar list
     * height below the status bar, keeping its left and right. For example, height 168 with a 48
     * px caption puts its top at 60 plus the status bar height.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (mode) {
            case 6: {
                super.onLayout(changed, left, top, right, bottom);
                // content and state hold the same controller in mode 6, so either slot works here.
                ZoomController h = (ZoomController) content;
                if (h.caption != null) {
                    int height = com.mimezo.ui.ActionBar.ActionBar.getListHeight();
                    int captionTop = (height - h.caption.getMeasuredHeight()) / 2 + com.mimezo.tasks2.AndroidUtilities.statusBarHeight;
                    h.caption.layout(h.caption.getLeft(), captionTop, h.caption.getRight(), captionTop + h.caption.getMeasuredHeight());
                }
                break;
            }
            default:
                super.onLayout(changed, left, top, right, bottom);
        }
    }

    /**
     * Mode 3 always measures its height as exactly 248dp, whatever the parent allows; its width
     * follows the parent spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (mode) {
            case 3: {
                int spec = DensityUtils.dpToPxInt(248);
                super.onMeasure(widthMeasureSpec, android.view.View.MeasureSpec.makeMeasureSpec(spec, android.view.View.MeasureSpec.EXACTLY));
                break;
            }
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Mode 6 gesture handling on the controller's fields: down events arm a pinch or a drag, moves
     * update scale or pan, and up or cancel settle them through animations. It returns true for
     * every event in this mode, including those ignored while an animation is pending or running.
     */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        switch (mode) {
            case 6: {
                ZoomController h = (ZoomController) state;
                // Touches are dropped, though still consumed, while animationState is non-zero or
                // an animation start is pending.
                if (h.animationState == 0 && h.animationStart == 0) {
                    // If the gesture detector handles a single-pointer event while gestureCapture
                    // is set, every drag mode is cleared and resetZoom(false) is called.
                    if (event.getPointerCount() == 1 && h.gestureDetector.onTouchEvent(event) && h.gestureCapture) {
                        h.gestureCapture = false;
                        h.swiping = false;
                        h.pinching = false;
                        h.resetZoom(false);
                    } else if (event.getActionMasked() != android.view.MotionEvent.ACTION_DOWN
                            && event.getActionMasked() != android.view.MotionEvent.ACTION_POINTER_DOWN) {
                        if (event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE) {
                            // Pinch: the new scale is the ratio of finger distances times the
                            // starting scale, so 200 px growing to 300 px from scale 1 gives 1.5.
                            // Pan is recomputed around the starting focus point through
                            // ScaleMath.computeOffset.
                            if (event.getPointerCount() == 2 && !h.verticalDragging && h.pinching) {
                                h.moved = true;
                                float newDist = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                                h.scale = newDist / h.pinchStartDistance * h.pinchStartScale;
                                float distX = h.pinchFocusX - h.view.getWidth() / 2 - h.pinchStartPanX;
                                h.panX = ScaleMath.computeOffset(h.scale, h.pinchStartScale, distX, h.pinchFocusX - h.view.getWidth() / 2);
                                float distY = h.pinchFocusY - h.view.getHeight() / 2 - h.pinchStartPanY;
                                h.panY = ScaleMath.computeOffset(h.scale, h.pinchStartScale, distY, h.pinchFocusY - h.view.getHeight() / 2);
                                h.applyScale(h.scale);
                                h.view.invalidate();
                            } else if (event.getPointerCount() == 1) {
                                // Travel is measured from the stored touchX and dragStartY. Past
                                // 3dp on either axis the gesture counts as moved.
                                float dragXSq = Math.abs(event.getX() - h.touchX);
                                float swipeY2 = Math.abs(event.getY() - h.dragStartY);
                                if (dragXSq > com.mimezo.tasks2.AndroidUtilities.dp(3.0f) || swipeY2 > com.mimezo.tasks2.AndroidUtilities.dp(3.0f)) {
                                    h.moved = true;
                                }
                                // A vertical drag starts only at scale 1, after 30dp of vertical
                                // travel, when vertical travel is more than twice the horizontal.
                                // For example, 90 px down and 40 px across qualifies, since 45 >
                                // 40.
                                if (h.verticalDragAllowed
                                        && !h.verticalDragging
                                        && h.scale == 1.0f
                                        && swipeY2 >= com.mimezo.tasks2.AndroidUtilities.dp(30.0f)
                                        && swipeY2 / 2 > dragXSq) {
                                    h.verticalDragging = true;
                                    h.swiping = false;
                                    // Re-anchoring at the point where the drag is recognised makes
                                    // panY start at 0 instead of jumping by the travel already
                                    // made.
                                    h.dragStartY = event.getY();
                                    if (h.controlsVisible) {
                                        h.toggleControls(false, true);
                                    }
                                } else if (h.verticalDragging) {
                                    // During the drag panY follows the finger directly, and onDraw
                                    // turns it into the fade.
                                    h.panY = event.getY() - h.dragStartY;
                                    h.view.invalidate();
                                } else if (h.ignoreTouch || h.animationStart != 0) {
                                    h.ignoreTouch = false;
                                    h.touchX = event.getX();
                                    h.touchY = event.getY();
                                } else {
                                    // Deltas are previous minus current, which is why they are
                                    // subtracted from the pan below.
                                    float previousTouchX = h.touchX - event.getX();
                                    float previousTouchY = h.touchY - event.getY();
                                    // Swiping starts when already swiping, when zoomed, or at
                                    // scale 1 when horizontal travel exceeds vertical by more than
                                    // 12dp.
                                    if (h.swiping || (h.scale == 1.0f && Math.abs(previousTouchY) + com.mimezo.tasks2.AndroidUtilities.dp(12.0f) < Math.abs(previousTouchX)) || h.scale != 1.0f) {
                                        if (!h.swiping) {
                                            h.swiping = true;
                                            h.verticalDragAllowed = false;
                                            // Zeroing the first deltas keeps the travel that led
                                            // up to recognition from being applied.
                                            previousTouchX = 0.0f;
                                            previousTouchY = 0.0f;
                                        }
                                        h.touchX = event.getX();
                                        h.touchY = event.getY();
                                        h.applyScale(h.scale);
                                        // Outside the horizontal bounds, movement is cut to one
                                        // third, giving a rubber-band resistance.
                                        if (h.panX < h.minPanX || h.panX > h.maxPanX) {
                                            previousTouchX /= 3.0f;
                                        }
                                        // When both vertical bounds are 0, a delta that would move
                                        // panY outside them sets panY to 0 and drops that delta
                                        // instead of damping it.
                                        if (h.maxPanY == 0.0f && h.minPanY == 0.0f) {
                                            float f1 = h.panY - previousTouchY;
                                            if (f1 < h.minPanY) {
                                                h.panY = h.minPanY;
                                                previousTouchY = 0.0f;
                                            } else if (f1 > h.maxPanY) {
                                                h.panY = h.maxPanY;
                                                previousTouchY = 0.0f;
                                            }
                                        } else if (h.panY < h.minPanY || h.panY > h.maxPanY) {
                                            previousTouchY /= 3.0f;
                                        }
                                        h.panX -= previousTouchX;
                                        // Vertical pan from a swipe applies only when zoomed; at
                                        // scale 1 the image moves only horizontally.
                                        if (h.scale != 1.0f) {
                                            h.panY -= previousTouchY;
                                        }
                                        h.view.invalidate();
                                    }
                                }
                            }
                        } else {
                            // Any of these three actions ends the current gesture; other actions
                            // do nothing here.
                            boolean shouldFinish = event.getActionMasked() == android.view.MotionEvent.ACTION_CANCEL || event.getActionMasked() == android.view.MotionEvent.ACTION_UP || event.getActionMasked() == android.view.MotionEvent.ACTION_POINTER_UP;
                            if (shouldFinish) {
                                if (h.pinching) {
                                    // Makes the next move from a finger still down re-anchor
                                    // rather than jump.
                                    h.ignoreTouch = true;
                                    // The pinch result is settled into the range 1 to 3. Below 1
                                    // it animates back to 1 at the origin, and above 3 it animates
                                    // to 3 around the same focus with pan clamped. Otherwise
                                    // resetZoom(true) is called.
                                    if (h.scale < 1.0f) {
                                        h.applyScale(1.0f);
                                        h.animateTo(1.0f, 0.0f, 0.0f, true);
                                    } else if (h.scale > 3.0f) {
                                        float panX2 = ScaleMath.computeOffset(3.0f, h.pinchStartScale, h.pinchFocusX - h.view.getWidth() / 2 - h.pinchStartPanX, h.pinchFocusX - h.view.getWidth() / 2);
                                        float panY2 = ScaleMath.computeOffset(3.0f, h.pinchStartScale, h.pinchFocusY - h.view.getHeight() / 2 - h.pinchStartPanY, h.pinchFocusY - h.view.getHeight() / 2);
                                        // applyScale(3.0f) runs before the clamping reads the min
                                        // and max pan bounds.
                                        h.applyScale(3.0f);
                                        if (panX2 < h.minPanX) {
                                            panX2 = h.minPanX;
                                        } else if (panX2 > h.maxPanX) {
                                            panX2 = h.maxPanX;
                                        }
                                        if (panY2 < h.minPanY) {
                                            panY2 = h.minPanY;
                                        } else if (panY2 > h.maxPanY) {
                                            panY2 = h.maxPanY;
                                        }
                                        h.animateTo(3.0f, panX2, panY2, true);
                                    } else {
                                        h.resetZoom(true);
                                    }
                                    h.pinching = false;
                                } else if (h.verticalDragging) {
                                    // Releasing after more than a sixth of the view height calls
                                    // finish, for example 200 px on a 1200 px view. Shorter drags
                                    // animate back to scale 1 at the origin.
                                    if (Math.abs(h.dragStartY - event.getY()) > h.view.getHeight() / 6.0f) {
                                        h.finish(true, false);
                                    } else {
                                        h.animateTo(1.0f, 0.0f, 0.0f, false);
                                    }
                                    h.verticalDragging = false;
                                } else if (h.swiping) {
                                    // A swipe ends by animating, at the current scale, to the pan
                                    // clamped into bounds. A pan already in bounds animates to
                                    // where it is.
                                    float panX3 = h.panX;
                                    float panY3 = h.panY;
                                    h.applyScale(h.scale);
                                    h.swiping = false;
                                    h.verticalDragAllowed = true;
                                    if (h.panX < h.minPanX) {
                                        panX3 = h.minPanX;
                                    } else if (h.panX > h.maxPanX) {
                                        panX3 = h.maxPanX;
                                    }
                                    if (h.panY < h.minPanY) {
                                        panY3 = h.minPanY;
                                    } else if (h.panY > h.maxPanY) {
                                        panY3 = h.maxPanY;
                                    }
                                    h.animateTo(h.scale, panX3, panY3, false);
                                }
                            }
                        }
                    } else {
                        // ACTION_DOWN or ACTION_POINTER_DOWN: clears moved and stops any running
                        // spring the same way onDraw does.
                        h.moved = false;
                        if (!h.spring.settled) {
                            h.spring.startX = h.spring.targetX;
                            h.spring.startY = h.spring.targetY;
                            h.spring.settled = true;
                        }
                        // A new finger during a vertical drag is ignored.
                        if (!h.verticalDragging) {
                            // On POINTER_DOWN the pointer count includes the new finger, so a
                            // second finger starts a pinch from the current scale and pan, with
                            // its focus at the fingers' midpoint. A third finger matches neither
                            // branch.
                            if (event.getPointerCount() == 2) {
                                h.pinchStartDistance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                                h.pinchStartScale = h.scale;
                                h.pinchFocusX = (event.getX(1) + event.getX(0)) / 2.0f;
                                h.pinchFocusY = (event.getY(1) + event.getY(0)) / 2.0f;
                                h.pinchStartPanX = h.panX;
                                h.pinchStartPanY = h.panY;
                                h.pinching = true;
                                h.swiping = false;
                            } else if (event.getPointerCount() == 1) {
                                // A first finger stores its start point and allows a vertical drag
                                // again.
                                h.touchX = event.getX();
                                h.dragStartY = h.touchY = event.getY();
                                h.verticalDragging = false;
                                h.verticalDragAllowed = true;
                            }
                        }
                    }
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Every mode resolves the key through ThemeColors with this view as the host.
     */
    @Override
    public int getColor(String key) {
        switch (mode) {
            case 3: return com.mimezo.schema.ThemeColors.resolveColor(this, key);
            default: return com.mimezo.schema.ThemeColors.resolveColor(this, key);
        }
    }

    /**
     * In mode 5, layout requests are dropped while the layout flags suppression; they are not
     * deferred, so another request is needed after suppression ends.
     */
    @Override
    public void requestLayout() {
        switch (mode) {
            case 5:
                if (!((BottomSheetLayout) content).layoutSuppressed) {
                    super.requestLayout();
                }
                break;
            default:
                super.requestLayout();
        }
    }

    /**
     * Mode 3: the theme goes into state for getTheme and getColor, and a TextField built with it
     * is kept in content.
     */
    public MultiModeView(android.app.Activity context, com.mimezo.clicks.Theme theme) {
        super(context);
        mode = 3;
        this.state = theme;
        TextField editText = new TextField(context, theme);
        this.content = editText;
    }

    /**
     * Mode 2: builds a grid with drag handling, a bottom floating container and a header, all tied
     * to the same sheet; state keeps the adapter.
     */
    public MultiModeView(com.mimezo.bridge.DiscoverRecentAppsSheet sheet, Context context) {
        super(context);
        mode = 2;
        com.mimezo.bridge.DiscoverRecentAppsAdapter adp = new com.mimezo.bridge.DiscoverRecentAppsAdapter(sheet);
        state = adp;
        com.mimezo.ui.Components.RecyclerListView grid = new com.mimezo.ui.Components.RecyclerListView(context);
        grid.setAdapter(adp);
        grid.smoothScroll = true;
        grid.setLayoutManager(new com.mimezo.recycler.SpanLayoutManager());
        grid.setVerticalScrollBarEnabled(false);
        grid.setClipToPadding(false);
        // Bottom padding is 56dp + 16dp plus the navigation bar height, against 4dp on the other
        // sides. With clipToPadding(false), items still draw inside that band while scrolling.
        grid.setPadding(
            DensityUtils.dpToPxInt(4),
            DensityUtils.dpToPxInt(4),
            DensityUtils.dpToPxInt(4),
            DensityUtils.dpToPxInt(56) + DensityUtils.dpToPxInt(16) + AndroidUtilities.navigationBarHeight
        );
        grid.spacing = DensityUtils.dpToPxInt(14);
        grid.setSelector(com.mimezo.theme.ThemeColors.getSelectorDrawable("listSelectorSDK21", false));
        grid.addItemDecoration(new com.mimezo.recycler.SpacingDecoration(2));
        // Both the drag helper's callback and the scroll listener receive the sheet, so drag and
        // scroll events reach it.
        com.mimezo.recycler.DragHelper ith = new com.mimezo.recycler.DragHelper(new com.mimezo.tasks.DragCallbackAdapter(2, sheet));
        ith.attach(grid);
        grid.scrollListener = new com.mimezo.tasks.ScrollListenerAdapter(12, sheet);
        content = grid;
        // The floating container and the header share the sheet's sharedState object.
        com.mimezo.widgets.FabContainer fabCont = new com.mimezo.widgets.FabContainer(sheet, context, sheet.sharedState);
        com.mimezo.bridge.DiscoverRecentAppsHeader header = new com.mimezo.bridge.DiscoverRecentAppsHeader(sheet, context, sheet.sharedState);
        int prefTopOff = DensityUtils.dpToPxInt(46);
        // The grid's top value adds 10dp to the 46dp that the header below is given as its height.
        addView(grid, LayoutParamsFactory.createFrameParams(-1, -1, 48, 0, prefTopOff + DensityUtils.dpToPxInt(10), 0, 0, 104));
        addView(fabCont, LayoutParamsFactory.createFrameParams(-1, DensityUtils.dpToPxInt(56), 80, DensityUtils.dpToPxInt(10), 0, DensityUtils.dpToPxInt(10), AndroidUtilities.navigationBarHeight, 16));
        // Added last, the header draws above the grid and the floating container.
        addView(header, LayoutParamsFactory.createGravityParams(-1, DensityUtils.dpToPxInt(46), 48));
    }

    /**
     * Mode 7: a 32dp frame around a 24dp play icon with a rounded themed background, whose clicks
     * go to an ActionClickListener built with the fragment.
     */
    public MultiModeView(com.mimezo.login.AudioPlayerFragment fragment, Context context, com.mimezo.clicks.Theme theme) {
        super(context);
        mode = 7;
        // state must hold the theme before getColor and getTheme run below, since getTheme reads
        // it.
        state = theme;
        android.widget.ImageView iv = new android.widget.ImageView(context);
        content = iv;
        setLayoutParams(LayoutParamsFactory.createFrameParams(DensityUtils.dpToPxInt(32), DensityUtils.dpToPxInt(32), 8388611, DensityUtils.dpToPxInt(16), 0, 0, 0, 112));
        addView(iv, LayoutParamsFactory.createGravityParams(DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), 17));
        int radius = DensityUtils.dpToPxInt(16);
        int bgVal = getColor("app_background");
        // The background colour and its blend for the theme's on-primary container feed the
        // rounded drawable; the icon tint comes from app_outline.
        int resolvedOnPrimary = ColorSchemeUtils.blendOnPrimaryContainer(bgVal, getTheme());
        iv.setBackground(com.mimezo.theme.ThemeColors.createRoundedDrawable(radius, bgVal, resolvedOnPrimary, resolvedOnPrimary));
        iv.setImageResource(com.mimezo.messenger.R.drawable.ic_play);
        iv.setColorFilter(com.mimezo.schema.ThemeColors.resolveColor(this, "app_outline"));
        setOnClickListener(new com.mimezo.clicks.ActionClickListener(fragment, 4, this));
    }

    /**
     * Mode 1: the map starts empty, and callers fill it with marker-to-view pairs for
     * updateMarkerPositions.
     */
    public MultiModeView(com.mimezo.tasks.BottomSheetPanel panel, Context context) {
        super(context);
        mode = 1;
        content = panel;
        state = new HashMap<>();
    }

    /**
     * Mode 4: the single Rect allocated here serves every clipped pass in drawChild.
     */
    public MultiModeView(com.mimezo.animation.ScrollState rlv, Context context) {
        super(context);
        mode = 4;
        content = rlv;
        state = new android.graphics.Rect();
    }

    /**
     * Mode 6: the controller sits in both slots. setWillNotDraw(false) is needed because a
     * ViewGroup skips onDraw by default, and onDraw paints the image in this mode.
     */
    public MultiModeView(ZoomController handle, android.app.Activity ctx) {
        super(ctx);
        mode = 6;
        content = handle;
        state = handle;
        setWillNotDraw(false);
    }

    /**
     * Mode 5: state stays null until onDraw needs the padding Rect.
     */
    public MultiModeView(BottomSheetLayout compose, Context context) {
        super(context);
        mode = 5;
        content = compose;
    }
}
