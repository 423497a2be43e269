/*
 * Centered vertical call header: a 120dp round camera preview inside a WaveView, then a column
 * with the title, a text switcher whose changes zoom and fade, a camera hint banner kept GONE, and
 * a reconnecting banner. The whole view's position, alpha and scale come from a queue of
 * CallCommand steps. Each step overwrites one shift component or target value, and runNextStep
 * sums baseOffset and all four shifts into translationY. Animated steps run one at a time through
 * animate(), while instant ones are applied and followed at once by the next. setCameraHintVisible
 * fades and scales the reconnecting banner in or out.
 */
package com.mimezo.call2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.Themes;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.content.AppTextView;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.in.ActionDeque;
import com.mimezo.login2.AvatarImageView;
import com.mimezo.login2.SwitcherViewFactory;
import com.mimezo.messenger.R;
import com.mimezo.runtime.NullChecks;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.tasks.AnimatorEndListener3;
import com.mimezo.tasks.AppTextSwitcher;
import com.mimezo.tasks.ColumnLayout;
import com.mimezo.resources.ResourceHost;

public final class VideoCallView extends LinearLayout implements ResourceHost {
    public static final int DEFAULT_VALUE = 0;
    public final ReconnectingBanner hintView;
    public final AppTextView titleView;
    public final AvatarImageView cameraPreview;
    public final ColumnLayout contentColumn;
    /**
     * Resting translationY before any shift: status bar height plus the default action bar height
     * plus 100dp.
     */
    public final float baseOffset;
    public final ActionDeque stepQueue;
    public final Theme themeProvider;
    public final AppTextSwitcher textSwitcher;
    public final ReconnectingBanner statusBanner;
    public final WaveView previewContainer;
    public float targetScale;
    public float targetAlpha;
    /**
     * Each step kind writes only its own shift, so the others persist and add up; for example,
     * SetActivePosition active and SetVideoActive video together lift the view 100dp above
     * baseOffset.
     */
    public float shiftY;
    public float shiftX;
    public float shiftPreview;
    public float shiftHint;
    public boolean shown;
    /**
     * True while an animated step runs; enqueueStep without immediate only appends while it is
     * set.
     */
    public boolean busy;
    /**
     * The reconnecting banner's show or hide animation, cancelled before a new one starts.
     */
    public AnimatorSet currentAnimator;

    public VideoCallView(Context context, Theme themeProvider) {
        super(context);
        NullChecks.checkParameter(context, "context");
        this.themeProvider = themeProvider;

        AppTextSwitcher textSwitcher = new AppTextSwitcher(context, 1);
        textSwitcher.setFactory(new SwitcherViewFactory(context, 1, this));
        textSwitcher.setClipToPadding(false);
        textSwitcher.setPadding(0, DensityUtils.dpToPxInt(5), 0, DensityUtils.dpToPxInt(5));

        AnimationSet outAnim = new AnimationSet(false);
        outAnim.setInterpolator(CubicBezierInterpolator.EASE_IN_OUT);
        outAnim.setDuration(200L);
        // Pivot type 1 is relative to self, so scaling centers on the view; the outgoing text
        // shrinks to half, fades out and moves up 80% of its own height.
        outAnim.addAnimation(new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, 0.5f, 1, 0.5f));
        outAnim.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        outAnim.addAnimation(new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -0.8f));
        // Fill-after keeps the outgoing view in its shrunk, transparent end state instead of
        // snapping back when the animation ends.
        outAnim.setFillAfter(true);
        textSwitcher.setOutAnimation(outAnim);

        AnimationSet inAnim = new AnimationSet(false);
        inAnim.setInterpolator(CubicBezierInterpolator.EASE_IN_OUT);
        inAnim.setDuration(200L);
        inAnim.addAnimation(new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, 0.5f, 1, 0.5f));
        inAnim.addAnimation(new AlphaAnimation(0.0f, 1.0f));
        // The incoming text mirrors that, rising from 80% of its height below while growing from
        // half size.
        inAnim.addAnimation(new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.8f, 1, 0.0f));
        textSwitcher.setInAnimation(inAnim);
        this.textSwitcher = textSwitcher;

        ReconnectingBanner statusBanner = new ReconnectingBanner(context, Themes.getTheme(true));
        // Starts transparent; the constructor's final setCameraHintVisible(false) call turns it
        // INVISIBLE.
        statusBanner.setAlpha(0.0f);
        this.statusBanner = statusBanner;

        AppTextView titleView = new AppTextView(context, themeProvider);
        titleView.setTextSize(1, 26.0f);
        titleView.setTextColor(ThemeColors.getColor(titleView, "app_onSurface"));
        TextViewUtils.setLineHeight(titleView, DensityUtils.dpToPxInt(28));
        titleView.setTypeface(TypefaceHelper.getTypeface());
        titleView.setGravity(17);
        this.titleView = titleView;

        ReconnectingBanner hintView = new ReconnectingBanner(context, Themes.getTheme(true));
        hintView.setAlpha(0.0f);
        // Reused as a plain hint pill: the cellular icon is hidden, and the typing-dots message is
        // replaced by the camera hint text.
        hintView.iconView.setVisibility(View.GONE);
        hintView.setPadding(DensityUtils.dpToPxInt(10), DensityUtils.dpToPxInt(6),
                DensityUtils.dpToPxInt(10), DensityUtils.dpToPxInt(6));
        hintView.setGravity(17);
        String hintText = Strings2.getString(R.string.VideoCallCameraHint);
        hintView.messageText.setText(hintText);
        this.hintView = hintView;

        AvatarImageView cameraPreview = new AvatarImageView(context, false);
        // A radius of half the 120dp size makes the preview a circle.
        cameraPreview.setRoundRadius(DensityUtils.dpToPxInt(120) / 2);
        this.cameraPreview = cameraPreview;

        WaveView previewContainer = new WaveView(context);
        previewContainer.setClipChildren(false);
        this.previewContainer = previewContainer;

        ColumnLayout contentColumn = new ColumnLayout(context);
        contentColumn.setOrientation(VERTICAL);
        contentColumn.setGravity(1);
        this.contentColumn = contentColumn;

        this.stepQueue = new ActionDeque();
        this.baseOffset = (float) (AppUtils.statusBarHeight + ActionBar.getDefaultHeight()) + DensityUtils.dpToPxInt(100);
        this.targetAlpha = 1.0f;
        this.targetScale = 1.0f;

        setOrientation(VERTICAL);
        setGravity(1);
        setClipChildren(false);

        previewContainer.addView(this.cameraPreview,
                new FrameLayout.LayoutParams(DensityUtils.dpToPxInt(120), DensityUtils.dpToPxInt(120)));
        addView(this.previewContainer,
                LayoutUtils.createLinear(DensityUtils.dpToPxInt(120), DensityUtils.dpToPxInt(120),
                        1, 0, 0, 0, 0));

        int topMargin = DensityUtils.dpToPxInt(20);
        contentColumn.addView(this.titleView,
                LayoutUtils.createLinear(-1, -2, 1, DensityUtils.dpToPxInt(16), topMargin,
                        DensityUtils.dpToPxInt(16), 0));
        contentColumn.addView(this.textSwitcher,
                LayoutUtils.createLinear(-2, -2, 1, 0, 0, 0, 0));
        topMargin = DensityUtils.dpToPxInt(12);
        contentColumn.addView(this.hintView,
                LayoutUtils.createLinear(-2, -2, 1, DensityUtils.dpToPxInt(16), topMargin,
                        DensityUtils.dpToPxInt(16), 0));
        // Set GONE after adding, so it takes no space in the column.
        this.hintView.setVisibility(View.GONE);

        contentColumn.addView(statusBanner,
                LayoutUtils.createLinear(-2, -2, 1, 0, DensityUtils.dpToPxInt(12),
                        0, 0));
        addView(contentColumn,
                LayoutUtils.createLinear(-1, -2, 1, 0, DensityUtils.dpToPxInt(20),
                        0, 0));
        // At this point the banner is VISIBLE with alpha 0, so this call takes the snap branch:
        // INVISIBLE, alpha 0 and scale 0.95, with no animation.
        setCameraHintVisible(false);
    }

    public static void showFlipperText(VideoCallView view, String text, boolean showDots, int flags) {
        // Flag bit 2 clears showDots; flag bit 4 animates the text change.
        if ((flags & 2) != 0) {
            showDots = false;
        }
        // Flag 6, for example, sets both bits: the text is shown without dots and with animation.
        boolean animated = (flags & 4) != 0;
        AppTextSwitcher switcher = view.textSwitcher;
        if (showDots) {
            // The trailing dot carries a TypingDotsSpan, as in ReconnectingBanner, and flag 33
            // keeps the span to that one character.
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            SpannableString dot = new SpannableString(".");
            TypingDotsSpan dotsSpan = new TypingDotsSpan(switcher.getNextAppTextView());
            dot.setSpan(dotsSpan, 0, 1, 33);
            builder.append(dot);
            switcher.setTextWithAnimation(builder, animated);
        } else {
            switcher.setTextWithAnimation(text, animated);
        }
    }

    @Override
    public final Theme getTheme() {
        return this.themeProvider;
    }

    @Override
    public int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }

    public final void enqueueStep(boolean immediate, CallCommand action) {
        // An immediate step cancels the running view animation, drops every queued step and clears
        // busy, so it runs at once in place of the pending work.
        if (immediate) {
            ViewPropertyAnimator animator = this.animate();
            animator.cancel();
            this.stepQueue.clear();
            this.busy = false;
            this.stepQueue.addLast(action);
            this.runNextStep();
        } else {
            // Otherwise the step waits its turn; a new run starts here only when no animated step
            // is in progress.
            this.stepQueue.addLast(action);
            if (this.busy) {
                return;
            }
            this.runNextStep();
        }
    }

    public final void runNextStep() {
        ActionDeque deque = this.stepQueue;
        CallCommand action = null;
        if (!deque.isEmpty()) {
            Object first = deque.removeFirst();
            action = (CallCommand) first;
        }
        // An empty queue ends the chain of steps.
        if (action == null) {
            return;
        }
        boolean isOffsetUpdate = action instanceof SetActivePosition;
        long duration;

        // Each branch updates only its own values. SetActivePosition active shifts up 50dp;
        // SetCompact compact shifts up by actionBarBottom and fades to alpha 0; SetPip pip shifts
        // up 155dp and scales to 0.6; SetVideoActive video shifts up 50dp. The false cases restore
        // a shift of 0, alpha 1 or scale 1.
        if (isOffsetUpdate) {
            SetActivePosition offset = (SetActivePosition) action;
            this.shiftY = offset.active ? -((float) DensityUtils.dpToPxInt(50)) : 0.0f;
        } else {
            boolean isCameraUpdate = action instanceof SetCompact;
            if (isCameraUpdate) {
                SetCompact camera = (SetCompact) action;
                this.shiftX = camera.compact ? -((float) camera.actionBarBottom) : 0.0f;
                this.targetAlpha = camera.compact ? 0.0f : 1.0f;
            } else if (action instanceof SetPip) {
                SetPip compact = (SetPip) action;
                this.shiftPreview = compact.pip ? -((float) DensityUtils.dpToPxInt(155)) : 0.0f;
                this.targetScale = compact.pip ? 0.6f : 1.0f;
            } else {
                boolean isPreviewUpdate = action instanceof SetVideoActive;
                if (isPreviewUpdate) {
                    SetVideoActive preview = (SetVideoActive) action;
                    this.shiftHint = preview.video ? -((float) DensityUtils.dpToPxInt(50)) : 0.0f;
                } else {
                    // Any other CallCommand subtype throws, after the step has already been taken
                    // off the queue.
                    throw new ParcelRuntimeException(6);
                }
            }
        }

        // Animated position steps take 350ms and other animated steps 220ms; a non-animated step
        // gets 0 and is applied instantly.
        if (action.isAnimated()) {
            if (isOffsetUpdate) {
                duration = 350L;
            } else {
                duration = 220L;
            }
        } else {
            duration = 0L;
        }

        // Worked example with baseOffset B: after SetPip pip and SetActivePosition active, targetY
        // = B - 155dp - 50dp, with scale 0.6 and alpha 1.
        float targetY = this.baseOffset + shiftY + shiftX + shiftPreview + shiftHint;

        // Steps are applied one after another; the end action starts the next queued step.
        if (duration > 0L) {
            // busy is set before starting, so steps enqueued during the animation queue up behind
            // it.
            this.busy = true;
            ViewPropertyAnimator animator = this.animate();
            animator.translationY(targetY).alpha(this.targetAlpha)
                    .scaleX(this.targetScale).scaleY(this.targetScale)
                    .setDuration(duration).setInterpolator(CubicBezierInterpolator.EASE_IN)
                    .withLayer().withEndAction(new com.mimezo.settings2.ActionRunnable(8, this))
                    .start();
        } else {
            // Instant steps cancel any running view animation, apply all values directly and
            // recurse. A run of non-animated steps is thus applied in one go, until an animated
            // step or an empty queue stops it.
            this.animate().cancel();
            this.setTranslationY(targetY);
            this.setAlpha(this.targetAlpha);
            this.setScaleX(this.targetScale);
            this.setScaleY(this.targetScale);
            this.runNextStep();
        }
    }

    public final void setCameraHintVisible(boolean visible) {
        float endScale = 1.0f;
        ReconnectingBanner banner = this.statusBanner;
        // Showing returns early only when the banner is fully settled: visible, opaque and at
        // scale 1.
        if (visible && banner.getVisibility() == View.VISIBLE && banner.getAlpha() == 1.0f
                && banner.getScaleX() == 1.0f && banner.getScaleY() == 1.0f) {
            return;
        }
        // Hiding a banner that is already invisible or transparent snaps straight to the hidden
        // state without animating.
        if (!visible && (banner.getVisibility() == View.INVISIBLE || banner.getAlpha() == 0.0f)) {
            banner.setVisibility(View.INVISIBLE);
            banner.setAlpha(0.0f);
            banner.setScaleX(0.95f);
            banner.setScaleY(0.95f);
            return;
        }

        Animator currentAnimator = this.currentAnimator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        // Showing animates to alpha 1 and scale 1, hiding to alpha 0 and scale 0.8, both over
        // 200ms starting from the current values, so an interrupted animation reverses smoothly.
        float endAlpha = visible ? 1.0f : 0.0f;
        if (!visible) {
            endScale = 0.8f;
        }
        CubicBezierInterpolator interpolator = CubicBezierInterpolator.EASE_IN_OUT;
        // An invisible banner being shown is first made visible at alpha 0 and scale 0.8, so it
        // grows in from there.
        if (visible && banner.getVisibility() == View.INVISIBLE) {
            banner.setVisibility(View.VISIBLE);
            banner.setAlpha(0.0f);
            banner.setScaleX(0.8f);
            banner.setScaleY(0.8f);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(banner, View.ALPHA, endAlpha);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(banner, View.SCALE_X, endScale);
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, ObjectAnimator.ofFloat(banner, View.SCALE_Y, endScale));
        animatorSet.setDuration(200L);
        animatorSet.setInterpolator(interpolator);
        animatorSet.addListener(new AnimatorEndListener3(banner, visible, this));
        // Stored so the next call can cancel it before starting its own.
        this.currentAnimator = animatorSet;
        animatorSet.start();
    }

}
