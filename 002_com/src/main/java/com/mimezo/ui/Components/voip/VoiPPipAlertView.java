/*
 * Shows a small floating panel for an ongoing call. It has a caller card with avatar, name and
 * timer, and a row of leave, speaker and mute buttons that act on the shared VoIPService. A video
 * area grows in whenever either side sends video. While attached, the view is registered as a
 * state listener on the service, and each callback refreshes the buttons and the video state.
 * onDraw paints a rounded gradient background whose direction follows the values passed to
 * setPosition, and steps a mute progress value one frame at a time. expand() either grows the
 * video to screen proportions or shrinks the panel away, and then hides it.
 */
package com.mimezo.ui.Components.voip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.ContactsController;
import com.mimezo.messenger.Emoji;
import com.mimezo.messenger.FileLog;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.R;
import com.mimezo.messenger.voip.VoIPService;
import com.mimezo.net.schema.UserItem;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.Components.AvatarDrawable;
import com.mimezo.ui.Components.BackupImageView;
import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.VoIPFragment;

public class VoiPPipAlertView extends LinearLayout implements VoIPService.StateListener {

    public BackupImageView avatarImageView;
    public FrameLayout callerInfoContainer;
    public TextView titleView;
    public TextView titleView2;
    public VoIPTimerView subtitleView;
    public VoIPToggleButton muteButton;
    public VoIPToggleButton soundButton;
    public VoIPToggleButton leaveButton;
    public View topShadow;
    public View bottomShadow;
    public FrameLayout buttonsLayout;
    /**
     * Reused on every draw for the background rounded rectangle, so no allocation happens per
     * frame.
     */
    public RectF rectF = new RectF();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float cx;
    public float cy;
    /**
     * Runs from 0 (unmuted) to 1 (muted); onDraw moves it toward the current mic state by one step
     * per frame.
     */
    public float muteProgress;
    /**
     * Set whenever position, anchor or mute progress changes; onDraw then rebuilds linearGradient
     * once and clears it.
     */
    public boolean invalidateGradient = true;
    public LinearGradient linearGradient;
    /**
     * Chooses one of four gradient layouts in onDraw: 0, 1, 2, and anything else.
     */
    public int position;

    /**
     * Drives the height and fade of the video area when video starts or stops; it is cancelled
     * before a new one starts.
     */
    public ValueAnimator animator;
    /**
     * Drives expand(); kept separate from animator so the two never cancel each other.
     */
    public ValueAnimator animatorExpand;

    public FloatingView floatingView;
    public final VoIPTextureView currentUserTextureView;
    public final VoIPTextureView callingUserTextureView;
    /**
     * True only when the remote video state is 2; refreshed by updateViewState.
     */
    public boolean callingUserIsVideo;
    public boolean currentUserIsVideo;
    public int currentAccount;

    public final VoIPFragment.CallsResourcesProvider resourcesProvider;

    public VoiPPipAlertView(Context context, int currentAccount, VoIPFragment.CallsResourcesProvider resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;

        setOrientation(VERTICAL);

        this.currentAccount = currentAccount;
        paint.setAlpha(255);

        FrameLayout previewContainer = new FrameLayout(context);

        callerInfoContainer = new FrameLayout(context);
        // The 18dp padding on all sides makes room for the rounded card background behind the
        // avatar and text.
        callerInfoContainer.setPadding(AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18));

        avatarImageView = new BackupImageView(context);
        avatarImageView.setRoundRadius(AndroidUtilities.dp(22));
        callerInfoContainer.addView(avatarImageView, LayoutHelper.createFrame(36, 36));

        callerInfoContainer.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(6), getThemedColor("app_surface1")));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);


        titleView = new TextView(context);
        titleView.setTextColor(getThemedColor("app_onBackground"));
        titleView.setTextSize(14);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        textLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        subtitleView = new VoIPTimerView(context);
        subtitleView.setTextSize(12);
        subtitleView.setTextBold();
        subtitleView.updateTimer();
        subtitleView.setTextColor(ColorUtils.setAlphaComponent(getThemedColor("app_onBackground"), 128));
        // The -8 left margin pulls the timer toward the name so both texts line up visually.
        textLayout.addView(subtitleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, -8, 0, 0, 0));

        // The 45dp start margin places the text just past the 36dp avatar.
        callerInfoContainer.addView(textLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 45, 0, 0, 0));

        soundButton = new VoIPToggleButton(context, 48);
        soundButton.setOnClickListener(v -> {
            VoIPService service = VoIPService.getSharedInstance();
            if (service == null) {
                return;
            }
            // The second argument is true below API 23, or when the app may draw overlays.
            service.toggleSpeakerphoneOrShowRouteSheet(getContext(), Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context));
        });
        muteButton = new VoIPToggleButton(context, 48);
        muteButton.setCrossOffset(AndroidUtilities.dpf2(2));
        muteButton.setOnClickListener(v -> {
            VoIPService service = VoIPService.getSharedInstance();
            if (service != null) {
                // Flips the current mic state; the button icon catches up later through
                // onMediaStateUpdated or onAudioSettingsChanged.
                service.setMicMute(!service.isMicMute(), false, true);
            }
        });
        leaveButton = new VoIPToggleButton(context, 48);
        leaveButton.setData(R.drawable.ic_call_end_24, getThemedColor("app_error"), getThemedColor("app_errorContainer"), "", false, false);
        leaveButton.setOnClickListener(v -> {
            VoIPService service = VoIPService.getSharedInstance();
            if (service != null) {
                if (BuildVars.LOGS_ENABLED) {
                    FileLog.d("Hangup call form pip view!");
                }
                service.hangUp();
            }
        });

        buttonsLayout = new FrameLayout(context);
        // The three buttons live in this inner VoIPButtonsLayout, which is wrapped by the
        // buttonsLayout field. expand() then resizes and fades the wrapper as a whole.
        VoIPButtonsLayout buttonsLayout = new VoIPButtonsLayout(context);
        buttonsLayout.setChildSize(48);
        buttonsLayout.setUseStartPadding(false);
        buttonsLayout.addView(leaveButton, LayoutHelper.createFrame(48, 48));
        buttonsLayout.addView(soundButton, LayoutHelper.createFrame(48, 48));
        buttonsLayout.addView(muteButton, LayoutHelper.createFrame(48, 48));
        this.buttonsLayout.addView(buttonsLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 64, 0, 16, 10, 16, 0));

        // A LinearLayout skips onDraw by default; the gradient background is painted there.
        setWillNotDraw(false);

        floatingView = new FloatingView(context);
        floatingView.setVisibility(GONE);

        // Both texture views start fully transparent; updateViewState gives alpha 1 to at most one
        // of them.
        callingUserTextureView = new VoIPTextureView(context, false, true);
        callingUserTextureView.setAlpha(0);
        callingUserTextureView.scaleType = VoIPTextureView.SCALE_TYPE_NONE;
        currentUserTextureView = new VoIPTextureView(context, false, true);
        currentUserTextureView.scaleType = VoIPTextureView.SCALE_TYPE_NONE;
        currentUserTextureView.setAlpha(0);
        // Mirroring is set again from the camera facing on each updateViewState.
        currentUserTextureView.renderer.setMirror(true);
        floatingView.addView(callingUserTextureView);
        floatingView.addView(currentUserTextureView);

        floatingView.setBackgroundColor(getThemedColor("app_background"));

        setClipChildren(false);
        setClipToPadding(false);

        previewContainer.addView(callerInfoContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0));
        // The video area starts at 72dp and GONE; updateViewState animates it between 72dp and
        // 150dp.
        previewContainer.addView(floatingView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 72));

        bottomShadow = new View(context);
        // Fades from transparent to 50% black toward the bottom, so titleView2 stays readable over
        // video.
        bottomShadow.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x0, ColorUtils.setAlphaComponent(0x000000, (int) (255 * 0.5f))}));
        bottomShadow.setVisibility(View.GONE);
        previewContainer.addView(bottomShadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 50, Gravity.BOTTOM));

        topShadow = new View(context);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ColorUtils.setAlphaComponent(0x000000, (int) (255 * 0.4f)), 0x0});
        // Only the top two corners get the 6dp radius, matching the rounded video area above.
        gradientDrawable.setCornerRadii(new float[]{AndroidUtilities.dp(6), AndroidUtilities.dp(6), AndroidUtilities.dp(6), AndroidUtilities.dp(6), 0, 0, 0, 0});
        topShadow.setBackground(gradientDrawable);
        topShadow.setVisibility(View.GONE);
        previewContainer.addView(topShadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 50, Gravity.TOP));

        titleView2 = new TextView(context);
        // Uses the night variant of the color because this title sits over the dark shadow and
        // video.
        titleView2.setTextColor(getThemedNightColor("app_onBackground"));
        titleView2.setTextSize(14);
        titleView2.setMaxLines(2);
        titleView2.setVisibility(View.GONE);
        titleView2.setEllipsize(TextUtils.TruncateAt.END);
        titleView2.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        previewContainer.addView(titleView2, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 16, 0, 0, 24));

        View dragImageView = new View(context);
        dragImageView.setBackgroundColor(getThemedColor("app_surface2"));
        // A 10dp strip along the bottom edge of the preview area.
        FrameLayout.LayoutParams layoutParams = LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 10, Gravity.BOTTOM);
        layoutParams.leftMargin = -1;
        previewContainer.addView(dragImageView, layoutParams);

        addView(previewContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        addView(this.buttonsLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 74));

        // Runs once at build time, so a call that already has video opens with the video area
        // growing in.
        updateViewState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Step the mute progress by one frame and rebuild the gradient while it changes
        boolean isMuted = VoIPService.getSharedInstance() == null || VoIPService.getSharedInstance().isMicMute();
        // Each frame moves progress by 16/150, about 0.107, so a full change takes ten frames. For
        // example, from 0 it reaches 0.96 after nine steps and clamps to 1 on the tenth.
        // invalidate() keeps frames coming until the end is reached.
        if (isMuted && muteProgress != 1f) {
            muteProgress += 16f / 150;
            if (muteProgress >= 1f) {
                muteProgress = 1;
            }
            invalidateGradient = true;
            invalidate();
        } else if (!isMuted && muteProgress != 0) {
            muteProgress -= 16f / 150;
            if (muteProgress < 0) {
                muteProgress = 0;
            }
            invalidateGradient = true;
            invalidate();
        }

        if (invalidateGradient) {
            int c1 = ColorUtils.blendARGB(getThemedColor("app_surface2"), getThemedColor("app_surface2"), 1 - muteProgress);
            int c2 = ColorUtils.blendARGB(getThemedColor("app_surface2"), getThemedColor("app_surface2"), 1 - muteProgress);
            invalidateGradient = false;
            // cx and cy are turned into local coordinates by subtracting the translation.
            // Positions 0 and 1 anchor the gradient at cy across the width; the others anchor at
            // cx across the height. Each gradient reaches 60dp past one edge.
            if (position == 0) {
                linearGradient = new LinearGradient(-AndroidUtilities.dp(60), (cy - getTranslationY()), getMeasuredWidth(), getMeasuredHeight() / 2f, new int[]{c1, c2}, null, Shader.TileMode.CLAMP);
            } else if (position == 1) {
                linearGradient = new LinearGradient(0, getMeasuredHeight() / 2f, getMeasuredWidth() + AndroidUtilities.dp(60), (cy - getTranslationY()), new int[]{c2, c1}, null, Shader.TileMode.CLAMP);
            } else if (position == 2) {
                linearGradient = new LinearGradient((cx - getTranslationX()), -AndroidUtilities.dp(60), getMeasuredWidth() / 2f, getMeasuredHeight(), new int[]{c1, c2}, null, Shader.TileMode.CLAMP);
            } else {
                linearGradient = new LinearGradient(getMeasuredWidth() / 2f, 0, (cx - getTranslationX()), getMeasuredHeight() + AndroidUtilities.dp(60), new int[]{c2, c1}, null, Shader.TileMode.CLAMP);
            }
        }
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        paint.setShader(linearGradient);
        // Draws the background before super.onDraw, so it always lies beneath any drawing done by
        // the layout itself.
        canvas.drawRoundRect(rectF, AndroidUtilities.dp(10), AndroidUtilities.dp(10), paint);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always forced to exactly 208dp whatever the parent offers; the height
        // follows the parent's spec.
        super.onMeasure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(208), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    private int getThemedColor(String key) {
        // Without a provider it falls back to the global theme, and the night flag is not used
        // there.
        return resourcesProvider != null ? resourcesProvider.getThemedColor(key, false) : Theme.getColor(key);
    }

    public final int getThemedNightColor(String key) {
        return resourcesProvider != null ? resourcesProvider.getThemedColor(key, true) : Theme.getColor(key);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        VoIPService service = VoIPService.getSharedInstance();
        if (service != null) {
            // Both image locations come from the same user and size, so the same picture is used
            // for both image slots.
            UserItem user = service.getUser_2();
            ImageLocation imageLocation = ImageLocation.getForUser(user, 1);
            ImageLocation imageLocation2 = ImageLocation.getForUser(user, 1);
            avatarImageView.setImage(imageLocation, null, imageLocation2, "36_36", new AvatarDrawable(user), user);
            avatarImageView.setRoundRadius(AndroidUtilities.dp(36) / 2);
            // Emoji are sized to 20dp and use the title's font metrics; the same text is shared by
            // both titles.
            CharSequence text = Emoji.replaceEmoji(ContactsController.formatName(user.getFirstName(), user.getLastName()), titleView.getPaint().getFontMetricsInt(), AndroidUtilities.dp(20), false);
            titleView.setText(text);
            titleView2.setText(text);
            // Must be paired with unregisterStateListener in onDetachedFromWindow.
            service.registerStateListener(this);
            // Sets the progress straight to its end value, so the first draw does not animate the
            // mute change.
            muteProgress = VoIPService.getSharedInstance() == null || VoIPService.getSharedInstance().isMicMute() ? 1f : 0f;
        }
        // Not animated because this is the first fill; it does nothing when no service exists.
        updateButtons(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the video renderers of both texture views when the view leaves the window.
        currentUserTextureView.renderer.release();
        callingUserTextureView.renderer.release();
        VoIPService service = VoIPService.getSharedInstance();
        if (service != null) {
            service.unregisterStateListener(this);
        }
    }

    private void updateButtons(boolean animated) {
        // Guards against a call made before the buttons exist.
        if (soundButton == null || muteButton == null) {
            return;
        }
        VoIPService service = VoIPService.getSharedInstance();
        if (service == null) {
            return;
        }

        // Bluetooth shows its own icon, and the checked state is false. Otherwise the speaker icon
        // is checked while the speakerphone is off.
        if (service.isBluetoothOn() && service.isBluetoothHeadsetConnected()) {
            soundButton.setData(R.drawable.ic_call_audiobt_rounded_24, getThemedColor("app_onSurfaceVariant"), getThemedColor("app_surfaceVariant"), "", false, animated);
        } else {
            soundButton.setData(R.drawable.ic_sound_soundmax_rounded_24, getThemedColor("app_onSurfaceVariant"), getThemedColor("app_surfaceVariant"), "", !service.isSpeakerphoneOn(), animated);
        }
        muteButton.setData(R.drawable.ic_microphone_default_24, getThemedColor("app_onSurfaceVariant"), getThemedColor("app_surfaceVariant"), "", service.isMicMute(), animated);

        invalidate();
    }

    @Override
    public void onAudioSettingsChanged() {
        // Animated, because this follows a live audio route change.
        updateButtons(true);
    }

    @Override
    public void onStateChanged(int state) {
        updateViewState();
    }

    @Override
    public void onMediaStateUpdated(int audioState, int videoState) {
        updateViewState();
        updateButtons(true);
    }

    @Override
    public void onCameraSwitch(boolean isFrontFace) {
        updateViewState();
    }

    /**
     * Only stores the values and asks for a redraw; the gradient itself is rebuilt in the next
     * onDraw.
     */
    public void setPosition(int position, float cx, float cy) {
        this.position = position;
        this.cx = cx;
        this.cy = cy;
        invalidate();
        invalidateGradient = true;
    }

    public void expand() {
        if (animatorExpand != null) {
            animatorExpand.cancel();
            animatorExpand = null;
        }
        float floatingViewFromHeight = floatingView.getMeasuredHeight();

        // Keeps the screen's usable aspect ratio at a width of dp(200). For example, on a
        // 1080x2340 screen with 200px of insets, and dp(200) equal to 525px, the target is 2140 ×
        // 525 / 1080 ≈ 1040px.
        float floatingViewToHeight = (AndroidUtilities.getRealScreenSize().y - VoiPCallPip.bottomInset - VoiPCallPip.topInset) * 1f * AndroidUtilities.dp(200) / AndroidUtilities.getRealScreenSize().x;
        float buttonsViewFromHeight = buttonsLayout.getMeasuredHeight();


        animatorExpand = ValueAnimator.ofFloat(0, 1f);
        animatorExpand.addUpdateListener(valueAnimator -> {
            float v = (Float) valueAnimator.getAnimatedValue();
            // With video, the buttons collapse to zero height and fade out while the video grows.
            // Without video, the whole panel scales down to nothing.
            if (callingUserIsVideo || currentUserIsVideo) {
                LinearLayout.LayoutParams layoutParams = (LayoutParams) buttonsLayout.getLayoutParams();
                layoutParams.height = (int) AndroidUtilities.lerp(buttonsViewFromHeight, 0, v);
                buttonsLayout.setLayoutParams(layoutParams);
                FrameLayout.LayoutParams floatingLayoutParams = (FrameLayout.LayoutParams) floatingView.getLayoutParams();
                floatingLayoutParams.height = (int) AndroidUtilities.lerp(floatingViewFromHeight, floatingViewToHeight, v);
                floatingView.setLayoutParams(floatingLayoutParams);
                buttonsLayout.setAlpha(1f - v);
            } else {
                setScaleX(1f - v);
                setScaleY(1f - v);
            }
        });
        animatorExpand.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs when the animation ends, including after cancel(), so a cancelled expand
                // also leaves the view GONE.
                setVisibility(View.GONE);
            }
        });
        animatorExpand.setInterpolator(CubicBezierInterpolator.DEFAULT);
        animatorExpand.setStartDelay(0);
        animatorExpand.setDuration(!callingUserIsVideo && !currentUserIsVideo ? 180 : 200);
        animatorExpand.start();
    }

    private void updateViewState() {
        floatingView.getMeasuredWidth();
        // Remembers whether any video was showing, so the animation starts only when that changes.
        boolean prevState = callingUserIsVideo || currentUserIsVideo;
        VoIPService service = VoIPService.getSharedInstance();
        if (service != null) {
            callingUserIsVideo = service.getRemoteVideoState() == 2;
            // Local video counts as active when its state is 1 or 2, while remote video needs
            // state 2.
            currentUserIsVideo = service.getVideoState(false) == 2 || service.getVideoState(false) == 1;
            // When both sides send video, the remote stream wins. With no video, the alphas are
            // left as they were.
            if (callingUserIsVideo) {
                callingUserTextureView.setAlpha(1f);
                currentUserTextureView.setAlpha(0f);
            } else if (currentUserIsVideo) {
                callingUserTextureView.setAlpha(0f);
                currentUserTextureView.setAlpha(1f);
            }

            if (prevState != (callingUserIsVideo || currentUserIsVideo)) {
                if (animator != null) {
                    animator.cancel();
                    animator = null;
                }
                float fromHeight = floatingView.getMeasuredHeight();
                // For example, going from 72dp to 150dp, at v = 0.5 the height is 111dp and each
                // fading view has alpha 0.5.
                float toHeight = AndroidUtilities.dp(callingUserIsVideo || currentUserIsVideo ? 150 : 72);
                // Views must be visible at alpha 0 before growing, otherwise the fade-in would not
                // be seen.
                if (callingUserIsVideo || currentUserIsVideo) {
                    floatingView.setVisibility(View.VISIBLE);
                    floatingView.setAlpha(0f);
                    titleView2.setVisibility(View.VISIBLE);
                    titleView2.setAlpha(0f);
                    topShadow.setVisibility(View.VISIBLE);
                    topShadow.setAlpha(0f);
                    bottomShadow.setVisibility(View.VISIBLE);
                    bottomShadow.setAlpha(0f);
                }
                animator = ValueAnimator.ofFloat(0, 1f);
                animator.addUpdateListener(valueAnimator -> {
                    float v = (Float) valueAnimator.getAnimatedValue();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatingView.getLayoutParams();
                    layoutParams.height = (int) AndroidUtilities.lerp(fromHeight, toHeight, v);
                    floatingView.setLayoutParams(layoutParams);
                    // Fades in when growing and out when shrinking.
                    floatingView.setAlpha(fromHeight <= toHeight ? v : 1f - v);
                    titleView2.setAlpha(fromHeight <= toHeight ? v : 1f - v);
                    topShadow.setAlpha(fromHeight <= toHeight ? v : 1f - v);
                    bottomShadow.setAlpha(fromHeight <= toHeight ? v : 1f - v);
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Rechecks the flags at the end, so video that came back during the shrink
                        // keeps the views shown.
                        if (!callingUserIsVideo && !currentUserIsVideo) {
                            floatingView.setVisibility(View.GONE);
                            titleView2.setVisibility(View.GONE);
                            topShadow.setVisibility(View.GONE);
                            bottomShadow.setVisibility(View.GONE);
                        }
                    }
                });
                animator.setInterpolator(CubicBezierInterpolator.DEFAULT);
                animator.setStartDelay(0);
                animator.setDuration(220);
                animator.start();

            }
            currentUserTextureView.renderer.setMirror(service.isFrontFaceCamera());
            currentUserTextureView.setIsScreencast(service.isScreencast());
            // Sets the screen-share mini progress to 1 without animation on every state update.
            currentUserTextureView.setScreenshareMiniProgress(1f, false);

        }
    }

    /**
     * A container for the two video textures that clips them to a rounded outline.
     */
    public class FloatingView extends FrameLayout {
        public FloatingView(Context context) {
            super(context);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The radius is divided by scaleX because the outline is scaled with the view.
                    // At scale 0.5 the radius doubles, so the corners still appear as 6dp.
                    outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), AndroidUtilities.dp(6) * (1f / view.getScaleX()));
                }
            });
            setClipToOutline(true);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width is always forced to 208dp, the same as the panel; the height comes from
            // the layout params that the animators change.
            super.onMeasure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(180 + 16 + 12), MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

}
