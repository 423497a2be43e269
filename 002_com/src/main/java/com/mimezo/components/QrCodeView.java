/*
 * Implements a FrameLayout that runs one of three modes, fixed by which constructor builds it:
 * mode 0 is an avatar with a camera button, mode 1 is the QR scanner overlay, and mode 2 shows a
 * generated QR code. Each constructor fills the shared Object fields with different objects. Every
 * overridden callback switches on mode and casts those fields to the types that mode stored. In
 * mode 1, the draw loop reads live crop and progress state from the ScanQrFragment held in extra.
 * In mode 2, generateQr and draw work as a small state machine over content: empty, animating,
 * then loaded.
 */
package com.mimezo.components;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.mimezo.animation3.LoadingDrawable;
import com.mimezo.chatui.MainViews;
import com.mimezo.chatui.ScanQrFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeDrawables;
import com.mimezo.content.AnimatingBitmapState;
import com.mimezo.content.ChipView;
import com.mimezo.content.DispatchCallable;
import com.mimezo.content.EmptyBitmapState;
import com.mimezo.content.LoadedBitmapState;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.dispatch2.SwitchDelegate;
import com.mimezo.encoding.HintKey;
import com.mimezo.resources.ResourceHost;
import com.mimezo.image.ImageViewCompat;
import com.mimezo.login2.ThemedView;
import com.mimezo.login.ActionClickListener;
import com.mimezo.math.IntMath;
import com.mimezo.messenger.R;
import com.mimezo.qrcode.QrEncoder;
import com.mimezo.scan.ScanOverlayChild;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MathUtils;
import com.mimezo.tasks.AvatarImageView;
import com.mimezo.tasks.ContactCellHost;
import com.mimezo.tasks.Refreshable;
import com.mimezo.tasks.ReportReasonType;
import com.mimezo.tasks.RingView;
import com.mimezo.tasks.RoundedOutlineProvider;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.ui.widgets.AnimationCompletionListener;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Implements ResourceHost, so getTheme and getColor serve theme lookups for the views it creates.
 */
public final class QrCodeView extends FrameLayout implements ResourceHost {
    // Mode 0: avatar with camera button, mode 1: QR scanner overlay, mode 2: QR code display.
    // The fields below hold different objects depending on the mode.
    public final int mode;
    /**
     * Holds the Theme in modes 0 and 2, and the dimming Paint in mode 1.
     */
    public final Object host;
    /**
     * Holds the avatar host view in mode 0 and the corner Paint in mode 1; in mode 2 it holds the
     * QR bitmap state, which generateQr and draw replace as rendering moves from empty to
     * animating to loaded.
     */
    public Object content;
    /**
     * Holds the RingView in mode 0, the reusable corner Path in mode 1, and the view behind the
     * loading spinner in mode 2.
     */
    public final Object background;
    /**
     * Holds the ThemedView that animateLogo fades in mode 0, the scratch RectF that rectAround
     * fills in mode 1, and the logo animation view in mode 2.
     */
    public final Object overlay;
    /**
     * Holds the AvatarImageView in mode 0, the round backdrop drawable for the spinner in mode 1,
     * and the Paint used to draw the QR bitmaps in mode 2.
     */
    public final Object drawing;
    /**
     * Holds the camera button container in mode 0, the LoadingDrawable spinner in mode 1, and the
     * outline stroke Paint in mode 2.
     */
    public final Object accessory;
    /**
     * Holds the running AnimatorSet in mode 0 and the ScanQrFragment in mode 1; in mode 2 it is
     * read as the QR text String by the constructor and by onSizeChanged.
     */
    public Object extra;

    /**
     * Builds mode 2: a spinning loading drawable sits in a centred 50dp view while the QR code is
     * prepared, and a 36dp logo animation waits hidden on top of it.
     */
    public QrCodeView(Context context, Theme theme) {
        super(context);
        this.mode = 2;
        this.host = theme;
        this.content = EmptyBitmapState.EMPTY;
        this.background = new View(context);
        Refreshable refreshable = new Refreshable(context);
        refreshable.autoRepeat = true;
        refreshable.setAnimation(R.raw.qr_code_logo, 36, 36);
        // The logo starts fully transparent, scaled to zero and GONE, so the first animating frame
        // in draw can pop it in with an overshoot.
        refreshable.setAlpha(0.0f);
        refreshable.setScaleY(0.0f);
        refreshable.setScaleX(0.0f);
        refreshable.setVisibility(8);
        this.overlay = refreshable;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint draws the QR bitmaps and has its alpha
        // changed per frame during the crossfade.
        this.drawing = new Paint(1);
        Paint paint2 = new Paint(1);
        paint2.setColor(ThemeColors.getColor(this, "app_outline"));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(DensityUtils.dpToPx(1.0f));
        // An alpha of 51 out of 255 leaves the 1dp outline stroke at about 20% opacity.
        paint2.setAlpha(51);
        this.accessory = paint2;
        LoadingDrawable loadingDrawable = new LoadingDrawable(context, DensityUtils.dpToPxInt(36), 0);
        loadingDrawable.start();
        ((View) this.background).setBackground(loadingDrawable);
        // Gravity 17 is Gravity.CENTER, so both the spinner view and the logo are centred in this
        // view.
        addView((View) this.background, LayoutUtils.createFrame(DensityUtils.dpToPxInt(50), DensityUtils.dpToPxInt(50), 17));
        addView((View) this.overlay, LayoutUtils.createFrame(DensityUtils.dpToPxInt(36), DensityUtils.dpToPxInt(36), 17));
        // ViewGroups skip draw() by default; clearing this flag lets the mode-specific draw
        // override run.
        setWillNotDraw(false);
        // Nothing has been assigned to extra at this point and width and height are still 0 before
        // layout, so this call leaves content as EMPTY; onSizeChanged regenerates the code once a
        // real size is known.
        String str = (String) this.extra;
        generateQr(getWidth(), getHeight(), str);
    }

    /**
     * Fills and returns the single RectF kept in overlay, so each result must be used before the
     * next call; for example, center (100, 50) with radius 4 gives (96, 46, 104, 54). Path.arcTo
     * reads the oval at call time, so drawChild can reuse it for every arc.
     */
    public RectF rectAround(int centerX, int centerY, int radius) {
        RectF rect = (RectF) this.overlay;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        return rect;
    }

    /**
     * Cancels any animation stored in extra before starting another, so two fades never fight over
     * the view's alpha. With z true, the view fades to alpha 0 over 180 ms and the two
     * ModeAnimatorListener instances are attached. With z false, the view is hidden at once.
     */
    public void animateLogo(boolean z) {
        ThemedView themedView = (ThemedView) this.overlay;
        AnimatorSet animatorSet = (AnimatorSet) this.extra;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        this.extra = null;
        if (z) {
            AnimatorSet animatorSet2 = new AnimatorSet();
            this.extra = animatorSet2;
            animatorSet2.playTogether(ObjectAnimator.ofFloat(themedView, ALPHA, 0.0f));
            AnimatorSet animatorSet3 = (AnimatorSet) this.extra;
            if (animatorSet3 != null) {
                animatorSet3.setDuration(180L);
                animatorSet3.setInterpolator(new DecelerateInterpolator());
            }
            Animator animator2 = (AnimatorSet) this.extra;
            if (animator2 != null) {
                animator2.addListener(new ModeAnimatorListener(this, 1));
            }
            Animator animator3 = (AnimatorSet) this.extra;
            if (animator3 != null) {
                animator3.addListener(new ModeAnimatorListener(this, 0));
            }
            AnimatorSet animatorSet4 = (AnimatorSet) this.extra;
            if (animatorSet4 != null) {
                animatorSet4.start();
            }
            return;
        }
        themedView.setAlpha(0.0f);
        // Visibility 4 is View.INVISIBLE, which keeps the view's layout space while hiding it.
        themedView.setVisibility(4);
    }

    /**
     * Encodes text into a square bitmap whose side is the smaller of width and height. A null text
     * resets the state to EMPTY. If no version produces a bitmap, the current state stays as it
     * is.
     */
    public void generateQr(int width, int height, String text) {
        Bitmap bitmap2 = null;
        if (text != null) {
            QrEncoder qrEncoder = new QrEncoder();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            int minSize = Math.min(width, height);
            // Tries QR versions 3 to 19 in rising order and keeps the first one whose encode
            // returns a bitmap, so the lowest version that fits the text is used.
            for (int version = 3; version < 20; version++) {
                linkedHashMap.put(HintKey.QR_VERSION, Integer.valueOf(version));
                try {
                    // An exception leaves bitmap2 null, so the loop moves on to the next version.
                    bitmap2 = qrEncoder.encode(text, minSize, minSize, linkedHashMap, null, 0.75f, -1, false);
                } catch (Exception e) {
                    boolean loggingEnabled = BuildVars.LOGS_ENABLED;
                }
                if (bitmap2 != null) break;
            }
            if (bitmap2 != null) {
                Object obj = this.content;
                // When a code is already shown, its bitmap becomes the old side of the crossfade;
                // otherwise the new bitmap fades in from nothing.
                if (obj instanceof LoadedBitmapState) {
                    this.content = new AnimatingBitmapState(((LoadedBitmapState) obj).bitmap, bitmap2);
                    invalidate();
                    return;
                } else {
                    this.content = new AnimatingBitmapState(null, bitmap2);
                    invalidate();
                    return;
                }
            }
            return;
        }
        this.content = EmptyBitmapState.EMPTY;
        invalidate();
    }

    /**
     * All modes take the same branch and return host as the Theme, which is what the mode 0 and
     * mode 2 constructors store there.
     */
    @Override
    public Theme getTheme() {
        switch (this.mode) {
            case 0:
            default:
                return (Theme) this.host;
        }
    }

    /**
     * All modes take the same branch and resolve the key through ThemeColors with this view as the
     * resource host.
     */
    @Override
    public int getColor(String key) {
        switch (this.mode) {
            case 0:
            default:
                return ThemeColors.getColor(this, key);
        }
    }

    /**
     * Only mode 2 reacts to a size change, by re-encoding the text in extra so the bitmap matches
     * the new smaller dimension.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        switch (this.mode) {
            case 2:
                super.onSizeChanged(w, h, oldw, oldh);
                generateQr(w, h, (String) this.extra);
                return;
            default:
                super.onSizeChanged(w, h, oldw, oldh);
                return;
        }
    }

    /**
     * In mode 0, cancels the logo animation left in extra and clears it, so nothing keeps
     * animating after the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        switch (this.mode) {
            case 0:
                super.onDetachedFromWindow();
                AnimatorSet animatorSet = (AnimatorSet) this.extra;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                this.extra = null;
                return;
            default:
                super.onDetachedFromWindow();
                return;
        }
    }

    /**
     * In mode 1, positions the title, subtitle chip and flash button around the crop rectangle,
     * whose edges are fractions of the view size. In portrait (height > width) they sit above and
     * below it. In landscape the title and chip sit to its left and the button to its right.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (this.mode) {
            case 1:
                super.onLayout(changed, left, top, right, bottom);
                int width = right - left;
                int height = bottom - top;
                ScanQrFragment scanQrFragment = (ScanQrFragment) this.extra;
                RectF cropRect = scanQrFragment.computeCropRect(1.5f);
                MainViews mainViews = (MainViews) scanQrFragment.views;
                View subtitle;
                int subtitleOffset = 0;
                // When the subtitle is VISIBLE (0), the title moves up and the chip moves down by
                // 20dp each, so the two do not overlap.
                if (mainViews != null && (subtitle = mainViews.subtitleView) != null && subtitle.getVisibility() == 0) {
                    subtitleOffset = DensityUtils.dpToPxInt(20);
                }
                if (mainViews != null) {
                    View flashButton = mainViews.flashButton;
                    ChipView chipView = mainViews.subtitleView;
                    View titleView = mainViews.titleView;
                    if (height > width) {
                        int titleLeft = (width - titleView.getMeasuredWidth()) / 2;
                        float cropTop = cropRect.top;
                        float heightF = height;
                        // Centres the title in the band above the crop; for example, height 2000,
                        // crop top 0.3 and title height 60 give (600 - 60) / 2 = 270, minus the
                        // subtitle offset.
                        int titleTop = (int) (((cropTop * heightF) - titleView.getMeasuredHeight()) / 2) - subtitleOffset;
                        titleView.layout(titleLeft, titleTop, titleView.getMeasuredWidth() + titleLeft, titleView.getMeasuredHeight() + titleTop);
                        // Gravity 17 and text alignment 4 (TEXT_ALIGNMENT_CENTER) centre the
                        // chip's text.
                        chipView.setGravity(17);
                        chipView.setTextAlignment(4);
                        int chipLeft = (width - chipView.getMeasuredWidth()) / 2;
                        int chipTop = (int) (((cropRect.top * heightF) - chipView.getMeasuredHeight()) / 2) + subtitleOffset;
                        chipView.layout(chipLeft, chipTop, chipView.getMeasuredWidth() + chipLeft, chipView.getMeasuredHeight() + chipTop);
                        int buttonLeft = (width - flashButton.getMeasuredWidth()) / 2;
                        float cropBottom = cropRect.bottom;
                        // The button's top comes from the space below the crop (height minus crop
                        // bottom in pixels), the button height, 2, and the crop bottom in pixels.
                        int buttonTop = (int) ToStringHelper.divideDifference(heightF - (cropBottom * heightF), flashButton.getMeasuredHeight(), 2.0f, cropBottom * heightF);
                        flashButton.layout(buttonLeft, buttonTop, flashButton.getMeasuredWidth() + buttonLeft, flashButton.getMeasuredHeight() + buttonTop);
                        return;
                    }
                    float widthF = width;
                    int titleLeft = (int) (((cropRect.left * widthF) - titleView.getMeasuredWidth()) / 2);
                    int titleTop = ((height - titleView.getMeasuredHeight()) / 2) - subtitleOffset;
                    titleView.layout(titleLeft, titleTop, titleView.getMeasuredWidth() + titleLeft, titleView.getMeasuredHeight() + titleTop);
                    chipView.setGravity(17);
                    chipView.setTextAlignment(4);
                    // In landscape the chip may use at most the width left of the crop minus 24dp.
                    // Integer.MIN_VALUE is MeasureSpec.AT_MOST, and a negative width is clamped to
                    // 0 so the spec stays valid.
                    int maxChipWidth = ((int) (cropRect.left * widthF)) - DensityUtils.dpToPxInt(24);
                    chipView.measure(View.MeasureSpec.makeMeasureSpec(maxChipWidth < 0 ? 0 : maxChipWidth, Integer.MIN_VALUE),
                            View.MeasureSpec.makeMeasureSpec(0, 0));
                    // The chip is pinned 24dp from the left edge, which matches the 24dp taken off
                    // its maximum width above.
                    int chipLeft = DensityUtils.dpToPxInt(24);
                    int chipTop = ((height - chipView.getMeasuredHeight()) / 2) + subtitleOffset;
                    chipView.layout(chipLeft, chipTop, chipView.getMeasuredWidth() + chipLeft, chipView.getMeasuredHeight() + chipTop);
                    float cropRight = cropRect.right;
                    // Places the button from the space right of the crop, the button width and the
                    // crop's right edge in pixels, the same way as the portrait case.
                    int buttonLeft = (int) ToStringHelper.divideDifference(widthF - (cropRight * widthF), flashButton.getMeasuredWidth(), 2.0f, cropRight * widthF);
                    int buttonTop = (height - flashButton.getMeasuredHeight()) / 2;
                    flashButton.layout(buttonLeft, buttonTop, flashButton.getMeasuredWidth() + buttonLeft, flashButton.getMeasuredHeight() + buttonTop);
                    return;
                }
                return;
            default:
                super.onLayout(changed, left, top, right, bottom);
                return;
        }
    }

    /**
     * In mode 1, after each child draws, a child that is a ScanOverlayChild also gets the dimming,
     * the four animated corner brackets and, after a delay, a loading spinner drawn on top.
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        switch (this.mode) {
            case 1:
                boolean drawn = super.drawChild(canvas, child, drawingTime);
                if (child instanceof ScanOverlayChild) {
                    Paint cornerPaint = (Paint) this.content;
                    Paint dimPaint = (Paint) this.host;
                    Path path = (Path) this.background;
                    ScanQrFragment scanQrFragment = (ScanQrFragment) this.extra;
                    RectF rectF = scanQrFragment.initialCropRect;
                    // Updates each edge of initialCropRect from itself and cropRect with factor
                    // 0.25 once per frame. An edge within 0.001 of its target is snapped to it, so
                    // the two rects become equal and this block stops running.
                    if (!Objects.equals(rectF, scanQrFragment.cropRect)) {
                        float newLeft = ToStringHelper.scaleDifference(scanQrFragment.cropRect.left, rectF.left, 0.25f, rectF.left);
                        rectF.left = newLeft;
                        rectF.top = ToStringHelper.scaleDifference(scanQrFragment.cropRect.top, rectF.top, 0.25f, rectF.top);
                        rectF.right = ToStringHelper.scaleDifference(scanQrFragment.cropRect.right, rectF.right, 0.25f, rectF.right);
                        rectF.bottom = ToStringHelper.scaleDifference(scanQrFragment.cropRect.bottom, rectF.bottom, 0.25f, rectF.bottom);
                        if (Math.abs(newLeft - scanQrFragment.cropRect.left) < 0.001f) {
                            rectF.left = scanQrFragment.cropRect.left;
                        }
                        if (Math.abs(rectF.top - scanQrFragment.cropRect.top) < 0.001f) {
                            rectF.top = scanQrFragment.cropRect.top;
                        }
                        if (Math.abs(rectF.right - scanQrFragment.cropRect.right) < 0.001f) {
                            rectF.right = scanQrFragment.cropRect.right;
                        }
                        if (Math.abs(rectF.bottom - scanQrFragment.cropRect.bottom) < 0.001f) {
                            rectF.bottom = scanQrFragment.cropRect.bottom;
                        }
                    }
                    // The progress from nextState drives every animated value below. Its color
                    // also tints the corner brackets.
                    float progress = scanQrFragment.nextState.getValues().progress;
                    cornerPaint.setColor(scanQrFragment.nextState.getValues().color);
                    MainViews mainViews = (MainViews) scanQrFragment.views;
                    View preview;
                    int previewWidth;
                    // Frame coordinates are fractions of the camera preview. When no preview view
                    // exists, this view's own size is used.
                    if (mainViews != null && (preview = mainViews.cameraView.preview) != null) {
                        previewWidth = preview.getWidth();
                    } else {
                        previewWidth = getWidth();
                    }
                    MainViews mainViews2 = (MainViews) scanQrFragment.views;
                    View preview2;
                    int previewHeight;
                    if (mainViews2 != null && (preview2 = mainViews2.cameraView.preview) != null) {
                        previewHeight = preview2.getHeight();
                    } else {
                        previewHeight = getHeight();
                    }
                    // The preview is centred in this view, so offsets can be negative; for
                    // example, a 1200px preview in a 1080px view gives offsetX -60, and crop left
                    // 0.2 maps to 240 - 60 = 180.
                    float offsetX = (getWidth() - previewWidth) / 2.0f;
                    float offsetY = (getHeight() - previewHeight) / 2.0f;
                    float frameLeft = rectF.left * previewWidth + offsetX;
                    float frameTop = rectF.top * previewHeight + offsetY;
                    float frameRight = rectF.right * previewWidth + offsetX;
                    float frameBottom = rectF.bottom * previewHeight + offsetY;
                    // The frame grows about its centre from half size at progress 0 to full size
                    // at progress 1.
                    float scale = progress * 0.5f + 0.5f;
                    int frameWidth = (int) ((frameRight - frameLeft) * scale);
                    int frameHeight = (int) ((frameBottom - frameTop) * scale);
                    int centerX = (int) ((frameLeft + frameRight) / 2.0f);
                    int centerY = (int) ((frameTop + frameBottom) / 2.0f);
                    int x = centerX - frameWidth / 2;
                    int y = centerY - frameHeight / 2;
                    // The outer dimming alpha goes from 255 at progress 0 to 127 at progress 1;
                    // four rectangles cover the area above, below, left and right of the frame.
                    dimPaint.setAlpha((int) ((1.0f - Math.min(1.0f, progress) * 0.5f) * 255.0f));
                    float topF = y;
                    canvas.drawRect(0.0f, 0.0f, getMeasuredWidth(), topF, dimPaint);
                    int yBottom = y + frameHeight;
                    float bottomF = yBottom;
                    canvas.drawRect(0.0f, bottomF, getMeasuredWidth(), getMeasuredHeight(), dimPaint);
                    float leftF = x;
                    canvas.drawRect(0.0f, topF, leftF, bottomF, dimPaint);
                    int xRight = x + frameWidth;
                    float rightF = xRight;
                    canvas.drawRect(rightF, topF, getMeasuredWidth(), bottomF, dimPaint);
                    // The frame interior is dimmed as well, fully opaque at progress 0 and clear
                    // from progress 1 onward.
                    dimPaint.setAlpha((int) (Math.max(0.0f, 1.0f - progress) * 255.0f));
                    canvas.drawRect(leftF, topF, rightF, bottomF, dimPaint);
                    // The factor min(1, progress * 20) saturates at progress 0.05, so the stroke
                    // reaches its full 4dp width early in the animation.
                    int strokeWidth = (int) MathUtils.lerp(0.0f, DensityUtils.dpToPxInt(4), Math.min(1.0f, progress * 20.0f));
                    int halfStroke = strokeWidth / 2;
                    // The corner arm length goes from the frame's shorter side toward 20dp, using
                    // progress^1.8 capped at 1.2 as the factor.
                    int cornerLength = (int) MathUtils.lerp(Math.min(frameWidth, frameHeight), DensityUtils.dpToPxInt(20), Math.min(1.2f, (float) Math.pow(progress, 1.8f)));
                    cornerPaint.setAlpha((int) (Math.min(1.0f, progress) * 255.0f));
                    // Top-left corner
                    path.reset();
                    int cornerTopY = y + cornerLength;
                    // Each bracket is one closed outline. It starts with a half-circle cap of
                    // radius halfStroke at the end of the vertical arm, then takes an outer corner
                    // arc of radius 2 * strokeWidth around a point inset 1.5 * strokeWidth. A cap
                    // on the horizontal arm follows, and the path returns along an inner arc of
                    // radius strokeWidth.
                    path.arcTo(rectAround(x, cornerTopY, halfStroke), 0.0f, 180.0f);
                    float arcInset = strokeWidth * 1.5f;
                    int innerLeft = (int) (leftF + arcInset);
                    int innerTop = (int) (topF + arcInset);
                    int outerRadius = strokeWidth * 2;
                    path.arcTo(rectAround(innerLeft, innerTop, outerRadius), 180.0f, 90.0f);
                    int cornerLeftX = x + cornerLength;
                    path.arcTo(rectAround(cornerLeftX, y, halfStroke), 270.0f, 180.0f);
                    path.lineTo(x + halfStroke, y + halfStroke);
                    path.arcTo(rectAround(innerLeft, innerTop, strokeWidth), 270.0f, -90.0f);
                    path.close();
                    canvas.drawPath(path, cornerPaint);
                    // Top-right corner
                    path.reset();
                    // Mirrors the top-left outline horizontally, so arc sweeps change sign and the
                    // inset point moves left from the right edge.
                    path.arcTo(rectAround(xRight, cornerTopY, halfStroke), 180.0f, -180.0f);
                    int innerRight = (int) (rightF - arcInset);
                    path.arcTo(rectAround(innerRight, innerTop, outerRadius), 0.0f, -90.0f);
                    int cornerRightX = xRight - cornerLength;
                    path.arcTo(rectAround(cornerRightX, y, halfStroke), 270.0f, -180.0f);
                    path.arcTo(rectAround(innerRight, innerTop, strokeWidth), 270.0f, 90.0f);
                    path.close();
                    canvas.drawPath(path, cornerPaint);
                    // Bottom-left corner
                    path.reset();
                    int cornerBottomY = yBottom - cornerLength;
                    // Mirrors the top-left outline vertically, with the inset point moved up from
                    // the bottom edge.
                    path.arcTo(rectAround(x, cornerBottomY, halfStroke), 0.0f, -180.0f);
                    int innerBottom = (int) (bottomF - arcInset);
                    path.arcTo(rectAround(innerLeft, innerBottom, outerRadius), 180.0f, -90.0f);
                    path.arcTo(rectAround(cornerLeftX, yBottom, halfStroke), 90.0f, -180.0f);
                    path.arcTo(rectAround(innerLeft, innerBottom, strokeWidth), 90.0f, 90.0f);
                    path.close();
                    canvas.drawPath(path, cornerPaint);
                    // Bottom-right corner
                    path.reset();
                    // Mirrors in both directions, completing the fourth bracket.
                    path.arcTo(rectAround(xRight, cornerBottomY, halfStroke), 180.0f, 180.0f);
                    path.arcTo(rectAround(innerRight, innerBottom, outerRadius), 0.0f, 90.0f);
                    path.arcTo(rectAround(cornerRightX, yBottom, halfStroke), 90.0f, 180.0f);
                    path.arcTo(rectAround(innerRight, innerBottom, strokeWidth), 90.0f, -90.0f);
                    path.close();
                    canvas.drawPath(path, cornerPaint);
                    // While cropped, a surface-coloured 24dp circle and a 20dp spinner appear at
                    // the frame centre only after 1200 ms. Their alphas come from the milliseconds
                    // past that mark, passed to IntMath.limit with 200 and 255.
                    if (scanQrFragment.cropped) {
                        long elapsed = System.currentTimeMillis() - scanQrFragment.startTime;
                        if (elapsed > 1200L) {
                            int circleRadius = DensityUtils.dpToPxInt(24) / 2;
                            ShapeDrawable shapeDrawable = (ShapeDrawable) this.drawing;
                            shapeDrawable.setBounds(centerX - circleRadius, centerY - circleRadius, centerX + circleRadius, centerY + circleRadius);
                            int fadeTime = (int) (elapsed - 1200L);
                            shapeDrawable.setAlpha(IntMath.limit(fadeTime, 200));
                            shapeDrawable.draw(canvas);
                            int spinnerRadius = DensityUtils.dpToPxInt(20) / 2;
                            LoadingDrawable loadingDrawable = (LoadingDrawable) this.accessory;
                            // The spinner is started lazily on the first frame it is drawn, not
                            // when the view is built.
                            if (!loadingDrawable.animator.isRunning()) {
                                loadingDrawable.start();
                            }
                            loadingDrawable.setBounds(centerX - spinnerRadius, centerY - spinnerRadius, centerX + spinnerRadius, centerY + spinnerRadius);
                            loadingDrawable.setAlpha(IntMath.limit(fadeTime, 255));
                            loadingDrawable.draw(canvas);
                        }
                    }
                }
                return drawn;
            default:
                return super.drawChild(canvas, child, drawingTime);
        }
    }

    /**
     * In mode 1, every frame requests the next one, which keeps the crop easing, progress values
     * and spinner fade in drawChild advancing. In mode 2, it draws the outline, then the QR state,
     * then the children on top.
     */
    @Override
    public void draw(Canvas canvas) {
        switch (this.mode) {
            case 1:
                super.draw(canvas);
                postInvalidateOnAnimation();
                return;
            case 2:
                Paint bitmapPaint = (Paint) this.drawing;
                // Draws the outline inset 5dp on each side with 40dp corner radii, using the
                // low-alpha stroke paint.
                float insetLeft = DensityUtils.dpToPx(5.0f);
                float insetTop = DensityUtils.dpToPx(5.0f);
                float width = getWidth() - DensityUtils.dpToPx(5.0f);
                float height = getHeight() - DensityUtils.dpToPx(5.0f);
                int radiusX = DensityUtils.dpToPxInt(40);
                int radiusY = DensityUtils.dpToPxInt(40);
                Paint paint = (Paint) this.accessory;
                canvas.drawRoundRect(insetLeft, insetTop, width, height, radiusX, radiusY, paint);
                Object obj = this.content;
                if (obj instanceof LoadedBitmapState) {
                    Bitmap loadedBitmap = ((LoadedBitmapState) obj).bitmap;
                    float width2 = (getWidth() - loadedBitmap.getWidth()) / 2.0f;
                    float height2 = (getHeight() - loadedBitmap.getHeight()) / 2.0f;
                    bitmapPaint.setAlpha(255);
                    canvas.drawBitmap(loadedBitmap, width2, height2, bitmapPaint);
                    super.draw(canvas);
                    return;
                }
                // The EMPTY state draws no bitmap, only the children (the spinner and the logo).
                if (!(obj instanceof AnimatingBitmapState)) {
                    super.draw(canvas);
                    return;
                }
                AnimatingBitmapState animatingState = (AnimatingBitmapState) obj;
                Bitmap bitmap2 = animatingState.newBitmap;
                // Progress 0 marks the first crossfade frame. The loading view shrinks to 0.1 and
                // fades out over 350 ms, and the logo becomes VISIBLE and grows to full size with
                // an overshoot before refresh is called.
                if (animatingState.progress == 0.0f) {
                    ViewPropertyAnimator loadingAnimator = ((View) this.background).animate().alpha(0.0f).scaleY(0.1f).scaleX(0.1f).setDuration(350L);
                    DispatchCallable dispatchCallable = new DispatchCallable(0, this);
                    loadingAnimator.setListener(new AnimationCompletionListener(dispatchCallable));
                    loadingAnimator.start();
                    Refreshable refreshable = (Refreshable) this.overlay;
                    refreshable.setVisibility(0);
                    refreshable.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(350L).start();
                    refreshable.refresh();
                }
                Bitmap bitmap3 = animatingState.oldBitmap;
                if (bitmap3 != null) {
                    // The old bitmap fades out as the new one fades in, both centred, with alphas
                    // interpolated from progress.
                    bitmapPaint.setAlpha((int) MathUtils.lerp(255.0f, 0.0f, animatingState.progress));
                    canvas.drawBitmap(bitmap3, (getWidth() - bitmap3.getWidth()) / 2.0f, (getHeight() - bitmap3.getHeight()) / 2.0f, bitmapPaint);
                }
                float width3 = (getWidth() - bitmap2.getWidth()) / 2.0f;
                float height3 = (getHeight() - bitmap2.getHeight()) / 2.0f;
                bitmapPaint.setAlpha((int) MathUtils.lerp(0.0f, 255.0f, animatingState.progress));
                canvas.drawBitmap(bitmap2, width3, height3, bitmapPaint);
                super.draw(canvas);
                float progress = animatingState.progress;
                // Once progress reaches 1, the state becomes LoadedBitmapState, so later frames
                // stop animating and the next generateQr crossfades from this bitmap.
                if (progress >= 1.0f) {
                    this.content = new LoadedBitmapState(bitmap2);
                    invalidate();
                    return;
                } else {
                    // Advances progress by the frame duration over 350 ms and schedules another
                    // frame, so the crossfade lasts about 350 ms.
                    animatingState.progress = (AndroidUtilities.frameDurationMs / 350L) + progress;
                    invalidate();
                    return;
                }
            default:
                super.draw(canvas);
                return;
        }
    }

    /**
     * Builds mode 1 around the given ScanQrFragment and prepares the paints, reusable Path and
     * RectF, the round backdrop and the spinner that drawChild uses on every frame.
     */
    public QrCodeView(ScanQrFragment scanQrFragment, Context context) {
        super(context);
        this.mode = 1;
        this.extra = scanQrFragment;
        Paint paint = new Paint();
        paint.setColor(2130706432);
        this.host = paint;
        Paint paint2 = new Paint(1);
        // A color of -1 is opaque white; drawChild later replaces it with the color from
        // nextState.
        paint2.setColor(-1);
        paint2.setStyle(Paint.Style.FILL);
        this.content = paint2;
        this.background = new Path();
        this.overlay = new RectF();
        // The backdrop's radius is half of 24dp, matching the 24dp circle bounds set in drawChild.
        this.drawing = ThemeDrawables.createRoundDrawable(DensityUtils.dpToPxInt(24) / 2, scanQrFragment.themeColor("app_surface"));
        LoadingDrawable loadingDrawable = new LoadingDrawable(context, DensityUtils.dpToPxInt(20), 0);
        // MULTIPLY tints the spinner with the primary theme color.
        loadingDrawable.setColorFilter(new PorterDuffColorFilter(scanQrFragment.themeColor("app_primary"), PorterDuff.Mode.MULTIPLY));
        this.accessory = loadingDrawable;
        // Without this, the ViewGroup would skip draw() and the per-frame
        // postInvalidateOnAnimation loop would never start.
        setWillNotDraw(false);
    }

    /**
     * Builds mode 0: a 98dp clickable frame holds a 92dp rounded avatar, a ring view and a hidden
     * overlay, with a 36dp camera button in its bottom-right corner.
     */
    public QrCodeView(Context context, Theme theme, SwitchDelegate switchDelegate) {
        super(context);
        this.mode = 0;
        this.host = theme;
        ContactCellHost overlayHostView = new OverlayHostView(this, context);
        this.content = overlayHostView;
        this.background = new RingView(this, context);
        this.overlay = new ThemedView(this, context, 1);
        this.drawing = new AvatarImageView((Theme) null);
        this.accessory = new FrameLayout(context);
        // Layout params -1 and -2 make the view MATCH_PARENT wide and WRAP_CONTENT tall.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        FrameLayout frameLayout = new FrameLayout(context);
        // A tap anywhere in the avatar frame goes to the SwitchDelegate through an
        // ActionClickListener with code 16.
        frameLayout.setOnClickListener(new ActionClickListener(16, switchDelegate));
        // Gravity 1 is CENTER_HORIZONTAL, so the avatar block sits centred at the top.
        addView(frameLayout, LayoutUtils.createFrame(DensityUtils.dpToPxInt(98), DensityUtils.dpToPxInt(98), 1));
        ((AvatarImageView) this.drawing).setAvatar(null, null, 5L, null);
        ((AvatarImageView) this.drawing).setPlaceholderIndex(13);
        // A corner radius of half the 92dp size makes the avatar round.
        overlayHostView.setCornerRadius(DensityUtils.dpToPxInt(92) / 2);
        overlayHostView.setAvatarDrawable((Drawable) this.drawing);
        frameLayout.addView(overlayHostView, LayoutUtils.createFrame(DensityUtils.dpToPxInt(92), DensityUtils.dpToPxInt(92), 17));
        frameLayout.addView((View) this.background, new FrameLayout.LayoutParams(-1, -1));
        ((ReportReasonType) this.overlay).setSize(DensityUtils.dpToPxInt(30));
        ((ReportReasonType) this.overlay).setColor(-1);
        ((View) this.overlay).setVisibility(8);
        // The overlay starts GONE and fills the whole avatar frame when shown.
        frameLayout.addView((View) this.overlay, new FrameLayout.LayoutParams(-1, -1));
        ImageViewCompat imageViewCompat = new ImageViewCompat(context);
        imageViewCompat.setImageResource(R.drawable.ic_camera_default_rounded_24);
        imageViewCompat.setColorFilter(ThemeColors.getColor(this, "app_secondary"));
        ((View) this.accessory).setBackground(ThemeDrawables.createSelectorDrawable(DensityUtils.dpToPxInt(36), ThemeColors.getColor(this, "app_secondaryContainer"), ColorSchemeUtils.blendColorWithOnPrimaryContainer(null, "app_secondaryContainer")));
        ((View) this.accessory).setStateListAnimator(new StateListAnimator());
        ((View) this.accessory).setOutlineProvider(new RoundedOutlineProvider(12));
        ((ViewGroup) this.accessory).addView(imageViewCompat, LayoutUtils.createFrame(-1, -1, 17, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8)));
        // Gravity 85 is BOTTOM | RIGHT, and the 3dp right and bottom margins keep the camera
        // button just inside the frame corner.
        frameLayout.addView((View) this.accessory, LayoutUtils.createFrame(DensityUtils.dpToPxInt(36), DensityUtils.dpToPxInt(36), 85, 0, 0, DensityUtils.dpToPxInt(3), DensityUtils.dpToPxInt(3)));
        // Passing false hides the overlay at once (alpha 0, INVISIBLE) without starting an
        // animation.
        animateLogo(false);
    }
}
