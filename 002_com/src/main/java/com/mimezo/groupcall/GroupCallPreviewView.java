/*
 * Builds a rounded preview card for a group call: a centered avatar, a full-size video preview
 * kept gone until the camera is on, a mute badge and a one-line title, and, when showControls is
 * set, a row of call controls. onButtonClicked handles the Camera, RotateCamera and Microphone
 * actions. It flips cameraEnabled or micMuted, passes the change to the listener when there is
 * one, and then brings the controls, video view and badge in line with those flags. onMeasure
 * makes the card 1.5 times as tall as it is wide, within the limits described there.
 */
package com.mimezo.groupcall;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.chip.IconView;
import com.mimezo.content.ChipView;
import com.mimezo.content.DisableableButton;
import com.mimezo.messenger.R;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.ThemeColors;

public class GroupCallPreviewView extends FrameLayout implements ResourceHost {
    public final com.mimezo.clicks.Theme resourcesProvider;
    /**
     * May be null; every use in onButtonClicked checks it first, so without a listener only the
     * on-screen state changes.
     */
    public final com.mimezo.groupcall4.JoinGroupCallConfiguration listener;
    public final com.mimezo.widget.TintImageView muteIcon;
    public final com.mimezo.tasks.CallControlsView controlsView;
    public final com.mimezo.components.VideoPreviewLayout videoView;
    public final com.mimezo.animation3.Wrapper previewHelper;
    public final com.mimezo.login2.AvatarImageView avatarView;
    /**
     * Both flags change only in onButtonClicked, and the video view, mute badge and control check
     * states are set from them there.
     */
    public boolean cameraEnabled;
    public boolean micMuted;

    public GroupCallPreviewView(Context context, boolean showControls, com.mimezo.groupcall4.JoinGroupCallConfiguration listener, com.mimezo.clicks.Theme resourcesProvider) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        this.resourcesProvider = resourcesProvider;
        // Starts muted to match the crossed-out microphone icon and participantMuted id given to
        // the badge below; the Microphone case flips the flag, icon and id together.
        this.micMuted = true;
        // Created even when showControls is false; onButtonClicked still looks up and checks
        // controls on it, but it is only added as a child when shown.
        com.mimezo.tasks.CallControlsView c1 = new com.mimezo.tasks.CallControlsView(4, context, resourcesProvider);
        this.controlsView = c1;
        ChipView title = new ChipView(context, resourcesProvider);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        Typeface typeface = com.mimezo.support.TypefaceHelper.getTypeface();
        title.setTypeface(typeface);
        title.setTextSize(1, 12.0f);
        com.mimezo.homecountry.TextViewUtils.setLineHeight(title, com.mimezo.support.DensityUtils.dpToPxInt(14));
        title.setTextColor(ThemeColors.getColor(title, "app_onBackground"));
        com.mimezo.components.VideoPreviewLayout d2 = new com.mimezo.components.VideoPreviewLayout(12, context, resourcesProvider);
        float dpToPxInt = com.mimezo.support.DensityUtils.dpToPxInt(16);
        // The 16dp corner radius matches the card background set below, with a 2dp stroke.
        d2.setStrokeAndRadius(com.mimezo.support.DensityUtils.dpToPxInt(2), dpToPxInt);
        this.videoView = d2;
        this.previewHelper = new com.mimezo.animation3.Wrapper(resourcesProvider);
        com.mimezo.login2.AvatarImageView avatarImageView = new com.mimezo.login2.AvatarImageView(context, false);
        avatarImageView.setAvatarSize(com.mimezo.support.DensityUtils.dpToPxInt(35));
        this.avatarView = avatarImageView;
        com.mimezo.widget.TintImageView iconView = new com.mimezo.widget.TintImageView(context);
        iconView.setColorFilter(ThemeColors.getIconColor(this));
        this.muteIcon = iconView;
        setBackground(com.mimezo.clicks.ThemeDrawables.createRoundRectDrawable(com.mimezo.support.DensityUtils.dpToPxInt(16), com.mimezo.support.ColorMath.withAlpha(-1, 0.1f)));
        addView(this.avatarView, LayoutUtils.createFrame(com.mimezo.support.DensityUtils.dpToPxInt(70), com.mimezo.support.DensityUtils.dpToPxInt(70), 17));
        // Hidden until the camera is turned on, as in onButtonClicked.
        this.videoView.setVisibility(8);
        addView(this.videoView, LayoutUtils.createFrame(-1, -1, 17));
        if (showControls) {
            c1.setId(R.id.previewControlsView);
            // Hands the controls a reference bound to this view's onButtonClicked, the method that
            // applies the camera, rotate and microphone actions.
            c1.secondary = new CallActionReference(1, this, GroupCallPreviewView.class, "onButtonClicked", "onButtonClicked(Lcom/mimezo/ui/groupcalls/views/GroupCallControlsView$ActionType;)V", 0, 0, 0);
            c1.updateState(GroupCallControlsViewState.INSTANCE);
            FrameLayout.LayoutParams p = LayoutUtils.createFrame(-2, -2, 81, 0, 0, 0, com.mimezo.support.DensityUtils.dpToPxInt(8));
            // Both side margins are set to 6dp after the frame params are built.
            p.rightMargin = com.mimezo.support.DensityUtils.dpToPxInt(6);
            p.leftMargin = p.rightMargin;
            addView(c1, p);
        }
        iconView.setImageResource(R.drawable.ic_microphone_cancel_24);
        iconView.setId(R.id.participantMuted);
        addView(iconView, LayoutUtils.createFrame(com.mimezo.support.DensityUtils.dpToPxInt(16), com.mimezo.support.DensityUtils.dpToPxInt(16), 8388659, com.mimezo.support.DensityUtils.dpToPxInt(10), com.mimezo.support.DensityUtils.dpToPxInt(10), 0, 0));
        addView(title, LayoutUtils.createFrame(-2, -2, 8388659, com.mimezo.support.DensityUtils.dpToPxInt(34), com.mimezo.support.DensityUtils.dpToPxInt(10), com.mimezo.support.DensityUtils.dpToPxInt(10), 0));
    }

    @Override
    public final void onDetachedFromWindow() {
        // Releases the video preview each time the card is detached, before the framework's own
        // detach handling runs.
        this.videoView.release();
        super.onDetachedFromWindow();
    }

    // Height is 1.5x the width; unless isLandscape is set, it is also capped at 45% of the display height.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = (int) (viewWidth * 1.5d);
        // Despite its name, widthMode holds the height spec's size; heightMode is that spec's
        // mode.
        int widthMode = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (com.mimezo.support.AppUtils.isLandscape) {
            // Landscape: under AT_MOST (Integer.MIN_VALUE) the height is the smaller of the
            // offered size and 1.5 × width, under EXACTLY (1073741824) it is the offered size, and
            // otherwise it is 1.5 × width.
            viewHeight = heightMode == Integer.MIN_VALUE ? Math.min(widthMode, viewHeight) : heightMode == 1073741824 ? widthMode : viewHeight;
        } else {
            int displaySize = (int) (com.mimezo.support.AppUtils.getDisplaySize().y * 0.45f);
            // Example: width 400 gives 600, and a 1000px display gives a 450 cap. UNSPECIFIED then
            // yields 450, AT_MOST 500 yields min(500, 450) = 450, and EXACTLY 700 yields 700 with
            // no cap.
            viewHeight = heightMode == Integer.MIN_VALUE ? Math.min(widthMode, Math.min(viewHeight, displaySize)) : heightMode == 1073741824 ? widthMode : Math.min(viewHeight, displaySize);
        }
        // Both sizes go to the FrameLayout as EXACTLY, so children are measured against the final
        // card size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(viewWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(viewHeight, 1073741824));
    }

    public void onButtonClicked(CallControl actionType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionType, "actionType");
        switch (actionType) {
            case Camera:
                // Camera toggles cameraEnabled; turning it on routes the renderer's sink to the
                // front camera, and turning it off passes a null facing for the same sink.
                boolean varIsCameraEnabled = !this.cameraEnabled;
                this.cameraEnabled = varIsCameraEnabled;
                if (varIsCameraEnabled) {
                    com.mimezo.groupcall4.JoinGroupCallConfiguration joinGroupCallConfiguration = this.listener;
                    if (joinGroupCallConfiguration != null) {
                        joinGroupCallConfiguration.setVideoSource(this.videoView.renderer.getSink(), com.mimezo.calls.CameraFacing.FrontCamera);
                    }
                } else {
                    com.mimezo.groupcall4.JoinGroupCallConfiguration joinGroupCallConfiguration2 = this.listener;
                    if (joinGroupCallConfiguration2 != null) {
                        joinGroupCallConfiguration2.setVideoSource(this.videoView.renderer.getSink(), null);
                    }
                }
                // The rotate control's enabled state follows cameraEnabled after every camera
                // toggle; a null lookup result is skipped.
                DisableableButton findControl = this.controlsView.findControl(CallControl.RotateCamera);
                if (findControl != null) {
                    findControl.setEnabled(this.cameraEnabled);
                }
                // 0 is VISIBLE and 8 is GONE, so the preview only takes space while the camera is
                // on; the Camera control's checked state mirrors the same flag.
                this.videoView.setVisibility(this.cameraEnabled ? 0 : 8);
                this.videoView.setId(R.id.groupPreviewCallVideoView);
                this.controlsView.setControlChecked(CallControl.Camera, this.cameraEnabled);
                return;
            case RotateCamera:
                com.mimezo.groupcall4.JoinGroupCallConfiguration joinGroupCallConfiguration3 = this.listener;
                com.mimezo.calls.CameraFacing varCurrentVideoSource = joinGroupCallConfiguration3 != null ? joinGroupCallConfiguration3.pinnedVideoSource : null;
                com.mimezo.calls.CameraFacing cf = com.mimezo.calls.CameraFacing.FrontCamera;
                // Flips between cameras based on the listener's pinnedVideoSource: FrontCamera
                // becomes BackCamera, and anything else, including BackCamera, null or no
                // listener, becomes FrontCamera.
                com.mimezo.calls.CameraFacing varVideoSource = varCurrentVideoSource == cf ? com.mimezo.calls.CameraFacing.BackCamera : null;
                if (varVideoSource == null) {
                    varVideoSource = cf;
                }
                com.mimezo.groupcall4.JoinGroupCallConfiguration joinGroupCallConfiguration4 = this.listener;
                if (joinGroupCallConfiguration4 != null) {
                    joinGroupCallConfiguration4.setVideoSource(this.videoView.renderer.getSink(), varVideoSource);
                }
                IconView findView = this.controlsView.findControl(CallControl.RotateCamera);
                android.graphics.drawable.Drawable varIcon = null;
                if (findView != null) {
                    varIcon = findView.getIconDrawable();
                }
                // The rotate icon animates only if its drawable is Animatable; a missing control
                // or a static drawable is skipped quietly.
                android.graphics.drawable.Animatable varAnimatable = varIcon instanceof android.graphics.drawable.Animatable ? (android.graphics.drawable.Animatable) varIcon : null;
                if (varAnimatable != null) {
                    varAnimatable.start();
                    return;
                }
                return;
            case Microphone:
                this.micMuted = !this.micMuted;
                Integer varRes = R.drawable.ic_microphone_cancel_24;
                // Muted picks the crossed-out icon and the participantMuted id; unmuted picks the
                // default icon and participantUnmuted, so the badge's id always reports the
                // current state.
                Integer varRes2 = !this.micMuted ? null : varRes;
                if (varRes2 == null) {
                    varRes2 = R.drawable.ic_microphone_default_24;
                }
                int component1 = varRes2.intValue();
                Integer varId = R.id.participantMuted;
                Integer varId2 = !this.micMuted ? null : varId;
                if (varId2 == null) {
                    varId2 = R.id.participantUnmuted;
                }
                int component2 = varId2.intValue();
                this.muteIcon.setImageResource(component1);
                this.muteIcon.setId(component2);
                // Checked means the microphone is live, the opposite of micMuted, and the
                // listener's isMicrophoneEnabled gets the same value.
                this.controlsView.setControlChecked(CallControl.Microphone, !this.micMuted);
                com.mimezo.groupcall4.JoinGroupCallConfiguration joinGroupCallConfiguration5 = this.listener;
                if (joinGroupCallConfiguration5 == null) {
                    return;
                }
                joinGroupCallConfiguration5.isMicrophoneEnabled = !this.micMuted;
                return;
            // Any other action type leaves the card unchanged.
            default:
                return;
        }
    }

    @Override
    public final com.mimezo.clicks.Theme getTheme() {
        return this.resourcesProvider;
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
