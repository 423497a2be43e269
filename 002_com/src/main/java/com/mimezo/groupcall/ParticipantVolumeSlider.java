/*
 * Shows and edits one call participant's volume as a 48dp-tall row: an animated speaker icon, a
 * percent label and a bar filled from the left whose width tracks the volume, with arcs drawn
 * beside the icon. The participant's volume field uses a 0–20000 scale, with null read as 10000.
 * The double volume keeps the same value as a 0–1 fraction, so 10000 becomes 0.5 and a half-filled
 * bar. handleTouch serves both interception and touch handling: a drag applies the new volume
 * locally and to the native call instance, and lifting the finger also passes it to the call
 * manager's editParticipant. The icon animation plays when the volume crosses zero, and each arc
 * fades as the volume passes its threshold.
 */
package com.mimezo.groupcall;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mimezo.animation3.SlidingPager;
import com.mimezo.clicks.Theme;
import com.mimezo.content.PlaceholderView;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.SettingUpdateCallback;
import com.mimezo.logging.LogHelper;
import com.mimezo.math.MathUtils;
import com.mimezo.messenger.R;
import com.mimezo.messenger.voip.jni.NativeGroupCallInstanceJni;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.InputPeerUser;
import com.mimezo.schema.PeerUser;
import com.mimezo.schema.ThemeColors;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks.SliderDrawingState;

public final class ParticipantVolumeSlider extends FrameLayout implements ResourceHost {
    public final Theme resourcesProvider;
    public final GroupCallManager callManager;
    public final SlidingPager iconAnimation;
    public final PlaceholderView iconView;
    public final VolumePercentView volumeLabel;
    public final GroupCallParticipant participant;
    public final SliderDrawingState sliderState;
    /**
     * Fraction of the bar's width, from 0 at empty to 1 at full (20000 on the participant scale);
     * onMeasure turns it into the bar's pixel position.
     */
    public double volume;
    public final LayoutHelper waveAnimator;
    public float touchStartX;
    public float touchStartY;
    /**
     * isDragging is set once a move passes the horizontal slop and cleared on up or cancel;
     * isPressed means the bar follows the finger and the volume is committed on release.
     */
    public boolean isDragging;
    public boolean isPressed;
    /**
     * The zero state the speaker icon last showed; setVolume plays the icon animation only when
     * this differs from the new one.
     */
    public boolean muted;

    public ParticipantVolumeSlider(android.app.Activity context, Theme resourcesProvider, GroupCallManager callManager, GroupCallParticipant participant) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callManager, "manager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "participant");
        this.resourcesProvider = resourcesProvider;
        this.callManager = callManager;
        this.participant = participant;
        SlidingPager slidingPager = new SlidingPager(R.raw.ic_speaker_24_lottie, com.mimezo.support.DensityUtils.dpToPxInt(24), com.mimezo.support.DensityUtils.dpToPxInt(24));
        this.iconAnimation = slidingPager;
        PlaceholderView placeholderView = new PlaceholderView(context);
        placeholderView.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        placeholderView.setAnimatedDrawable(slidingPager);
        placeholderView.setColorFilter(new android.graphics.PorterDuffColorFilter(getColor("app_onSurface"), android.graphics.PorterDuff.Mode.MULTIPLY));
        this.iconView = placeholderView;
        VolumePercentView volumePercentView = new VolumePercentView(context, this, resourcesProvider);
        volumePercentView.setLines(1);
        volumePercentView.setSingleLine(true);
        volumePercentView.setGravity(8388611);
        volumePercentView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        volumePercentView.setTextColor(ThemeColors.getColor(volumePercentView, "app_onSurface"));
        volumePercentView.setTextSize(1, 16.0f);
        volumePercentView.updateText();
        this.volumeLabel = volumePercentView;
        // Example: a stored 10000 gives 0.5 and muted false; a stored 0 gives 0.0 and muted true.
        double initialVolume = getVolumePercent() / 20000.0d;
        this.volume = initialVolume;
        this.muted = initialVolume == 0.0d;
        this.sliderState = new SliderDrawingState(this);
        this.waveAnimator = new LayoutHelper(this);
        setWillNotDraw(false);
        slidingPager.setEndFrame(this.volume == 0.0d ? 17 : 34);
        // The current frame is set to one before the end frame, 16 when the volume is zero or 33
        // otherwise, without calling play.
        slidingPager.setCurrentFrame(slidingPager.endFrame - 1, false, true);
        addView(placeholderView, LayoutUtils.createFrame(com.mimezo.support.DensityUtils.dpToPxInt(40), com.mimezo.support.DensityUtils.dpToPxInt(40), 8388627, com.mimezo.support.DensityUtils.dpToPxInt(4), 0, com.mimezo.support.DensityUtils.dpToPxInt(4), 0));
        addView(volumePercentView, LayoutUtils.createFrame(-2, -2, 8388627, com.mimezo.support.DensityUtils.dpToPxInt(16) + com.mimezo.support.DensityUtils.dpToPxInt(40), 0, com.mimezo.support.DensityUtils.dpToPxInt(16) + com.mimezo.support.DensityUtils.dpToPxInt(40), 0));
        int volumePercent = getVolumePercent() / 100;
        float[] thresholds = {0.0f, 50.0f, 150.0f};
        float[] levels = (float[]) this.waveAnimator.levels;
        int index = 0;
        for (float level : levels) {
            int current = index;
            index++;
            // Each arc starts fully on or off with no fade: a stored 10000 gives 100, lighting the
            // arcs at thresholds 0 and 50 but not the one at 150.
            levels[current] = ((float) volumePercent) > thresholds[current] ? 1.0f : 0.0f;
        }
    }

    public final int getVolumePercent() {
        this.callManager.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.participant, "participant");
        Integer num = this.participant.volume;
        // A participant with no volume set reads as 10000, which the label shows as 100%.
        return num != null ? num.intValue() : 10000;
    }

    public final void setVolume(double volume, boolean isFinished) {
        this.volume = volume;
        GroupCallParticipant participant = this.participant;
        participant.volume = Integer.valueOf((int) (20000 * volume));
        participant.volumeByAdmin = false;
        VolumePercentView v = this.volumeLabel;
        v.updateText();
        int volumePercent = getVolumePercent();
        GroupCallManager manager = this.callManager;
        manager.getClass();
        NativeGroupCallInstanceJni callInstance = manager.getCallInstance();
        if (callInstance != null) {
            // The native call uses a scale where 10000 is 1.0, so 15000 is sent as 1.5 and 20000
            // as 2.0; a presentation source gets the same value. With no call instance, nothing is
            // sent here.
            callInstance.nativeSetVolume(participant.source, volumePercent / 10000.0d);
            if (participant.presentation != null) {
                Number number = participant.presentation.source;
                if (number != null) {
                    callInstance.nativeSetVolume(number.intValue(), volumePercent / 10000.0d);
                }
            }
        }
        // Only a finished gesture reaches editParticipant, and only for a user peer whose UserItem
        // the MessagesController returns; a missing accessHash is sent as 0.
        if (isFinished) {
            PeerUser peerUser = null;
            if (participant.peer instanceof PeerUser) {
                peerUser = (PeerUser) participant.peer;
            }
            if (peerUser != null) {
                MessagesController varMessagesController = MessagesController.getInstance(manager.currentAccount);
                UserItem c = varMessagesController.getUser(peerUser.userId);
                if (c != null) {
                    InputPeerUser inputPeer = new InputPeerUser(c.id, c.accessHash != null ? c.accessHash.longValue() : 0L);
                    if (BuildVars.LOGS_ENABLED) {
                        LogHelper.forObject(manager).debug("Updating participant volume on server...");
                    }
                    GroupCallManager.editParticipant(manager, inputPeer, null, participant.volume, null, null, null, new SettingUpdateCallback(manager, 2), 122);
                }
            }
        }
        // On crossing zero, muting starts at frame 0 with end frame 17 and unmuting starts at 17
        // with end frame 34; moves that stay on one side of zero leave the icon alone.
        boolean isMuted = this.volume == 0.0d;
        if (this.muted != isMuted) {
            int endFrame = this.volume == 0.0d ? 17 : 34;
            SlidingPager slidingPager = this.iconAnimation;
            slidingPager.setEndFrame(endFrame);
            slidingPager.setCurrentFrame(this.volume == 0.0d ? 0 : 17, false, false);
            slidingPager.play();
            this.muted = isMuted;
        }
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }

    @Override
    public final Theme getTheme() {
        return this.resourcesProvider;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        RectF rectF = (RectF) this.sliderState.rect;
        Path path = (Path) this.sliderState.path;
        // The path is kept in sliderState across draws, so it is reset before each rebuild.
        path.reset();
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, as
        // Path.addRoundRect reads them; the left corners, indices 0, 1, 6 and 7, always stay at
        // 6dp.
        float[] fArr = (float[]) this.sliderState.radii;
        fArr[0] = com.mimezo.support.DensityUtils.dpToPxInt(6);
        fArr[1] = com.mimezo.support.DensityUtils.dpToPxInt(6);
        fArr[6] = com.mimezo.support.DensityUtils.dpToPxInt(6);
        fArr[7] = com.mimezo.support.DensityUtils.dpToPxInt(6);
        // The right corners only round once the filled part is wider than two corner radii.
        float cornerScale = 1.0f;
        if (this.sliderState.position < com.mimezo.support.DensityUtils.dpToPxInt(6) * 2) {
            // Example with 6dp as 18px: a position of 27 gives (27 − 18) / 18 = 0.5 and 9px right
            // corners, while any position up to 18 gives 0 and square right corners.
            cornerScale = Math.max(0.0f, (float) (this.sliderState.position - com.mimezo.support.DensityUtils.dpToPxInt(6)) / com.mimezo.support.DensityUtils.dpToPxInt(6));
        }
        fArr[2] = com.mimezo.support.DensityUtils.dpToPxInt(6) * cornerScale;
        fArr[3] = com.mimezo.support.DensityUtils.dpToPxInt(6) * cornerScale;
        fArr[4] = com.mimezo.support.DensityUtils.dpToPxInt(6) * cornerScale;
        fArr[5] = com.mimezo.support.DensityUtils.dpToPxInt(6) * cornerScale;
        rectF.set(0.0f, 0.0f, this.sliderState.position, ((ParticipantVolumeSlider) this.sliderState.view).getMeasuredHeight());
        path.addRoundRect(rectF, fArr, Path.Direction.CW);
        path.close();
        canvas.drawPath(path, (Paint) this.sliderState.paint);
        LayoutHelper layoutHelper = this.waveAnimator;
        RectF rect = (RectF) layoutHelper.arcRect;
        Paint paint = (Paint) layoutHelper.paint;
        float[] fArr3 = (float[]) layoutHelper.levels;
        ParticipantVolumeSlider slider = (ParticipantVolumeSlider) layoutHelper.slider;
        int volumePercent = slider.getVolumePercent() / 100;
        View view = slider.iconView;
        int left = view.getLeft() + (view.getMeasuredWidth() / 2) + com.mimezo.support.DensityUtils.dpToPxInt(4);
        int top = view.getTop() + (view.getMeasuredHeight() / 2);
        long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
        // The per-draw step is capped at 17 / 180 ≈ 0.094, so a full fade between 0 and 1 takes at
        // least 11 draws.
        if (elapsedRealtime > 17L) {
            elapsedRealtime = 17L;
        }
        for (int index = 0; index != fArr3.length; index++) {
            // Arc 0 has threshold 0 and radius 6dp, arc 1 has threshold 50 and 10dp, and any later
            // arc has threshold 150 and 14dp. These match the constructor's thresholds.
            com.mimezo.hn.g waveSize = index != 0 ? index != 1 ? new com.mimezo.hn.g(150, Float.valueOf(com.mimezo.support.DensityUtils.dpToPxInt(14))) : new com.mimezo.hn.g(50, Float.valueOf(com.mimezo.support.DensityUtils.dpToPxInt(10))) : new com.mimezo.hn.g(0, Float.valueOf(com.mimezo.support.DensityUtils.dpToPxInt(6)));
            int threshold = ((Number) waveSize.a).intValue();
            float radius = ((Number) waveSize.b_3).floatValue();
            float maxStroke = com.mimezo.support.DensityUtils.dpToPxInt(2);
            // A fading arc's rect is inset by up to 2dp on each side and its alpha drops with its
            // level, so level 0 is invisible and level 1 is full size and opaque.
            float inset = maxStroke * (1.0f - fArr3[index]);
            paint.setAlpha((int) (255 * fArr3[index]));
            float leftEdge = left - radius;
            float arcLeft = leftEdge + inset;
            rect.set(arcLeft, (top - radius) + inset, (left + radius) - inset, (top + radius) - inset);
            // A 100° arc starting at −50°, centered on the horizontal line to the right of its
            // center.
            canvas.drawArc(rect, -50.0f, 100.0f, false, paint);
            // An arc whose threshold the current percent exceeds grows toward 1, and otherwise it
            // shrinks toward 0. Invalidating while any level still changes keeps the fade running
            // until all levels settle.
            float step = (volumePercent > threshold ? (float) elapsedRealtime : -elapsedRealtime) / 180.0f;
            float level = MathUtils.clamp(fArr3[index] + step, 0.0f, 1.0f);
            if (fArr3[index] != level) {
                fArr3[index] = level;
                slider.invalidate();
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ev, "ev");
        return handleTouch(ev);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always exactly 48dp; the bar position is recomputed from the width, so a 600px
        // width at volume 0.5 puts it at 300.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(com.mimezo.support.DensityUtils.dpToPxInt(48), 1073741824));
        this.sliderState.position = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * this.volume);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ev, "ev");
        return handleTouch(ev);
    }

    // A horizontal drag past the touch slop or a tap sets the volume from the touch position.
    public final boolean handleTouch(MotionEvent event) {
        int action = event.getAction();
        // ACTION_DOWN (0) skips the switch: the start point is recorded and true is returned, so
        // the later events of the gesture reach this view.
        if (action != 0) {
            switch (action) {
                case 1:
                case 3:
                    this.isDragging = false;
                    // Up or cancel ends the drag; an up whose vertical movement stayed within the
                    // slop counts as a tap, moving the bar to the touch x and setting isPressed.
                    if (event.getAction() == 1 && Math.abs(event.getY() - this.touchStartY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        this.sliderState.position = Math.max(0, MathUtils.atMost((int) event.getX(), getMeasuredWidth()));
                        this.isPressed = true;
                    }
                    if (this.isPressed) {
                        if (event.getAction() == 1) {
                            // Only an up commits the volume with isFinished true, which also calls
                            // editParticipant; a cancel just clears isPressed, leaving whatever
                            // the drag already applied locally.
                            setVolume(((double) this.sliderState.position) / ((double) getMeasuredWidth()), true);
                        }
                        this.isPressed = false;
                        invalidate();
                        return true;
                    }
                    return false;
                case 2:
                    if (this.isDragging) {
                        if (this.isPressed) {
                            this.sliderState.position = Math.max(0, MathUtils.atMost((int) event.getX(), getMeasuredWidth()));
                            // Each move while dragging applies the volume without isFinished, so
                            // the sound and label change live but editParticipant waits for
                            // release. Example: x = 250 on a 500px width gives 0.5, stored as
                            // 10000 and shown as 100%.
                            setVolume(((double) this.sliderState.position) / ((double) getMeasuredWidth()), false);
                            invalidate();
                            return true;
                        }
                        return false;
                    }
                    ViewConfiguration threshold = ViewConfiguration.get(getContext());
                    // A drag starts only when the finger has moved more than the slop sideways
                    // while staying within it vertically; otherwise the event is not claimed.
                    if (Math.abs(event.getY() - this.touchStartY) > threshold.getScaledTouchSlop() || !(Math.abs(event.getX() - this.touchStartX) > threshold.getScaledTouchSlop())) {
                        return false;
                    }
                    this.isDragging = true;
                    // From here the parent may no longer intercept, so the rest of the gesture
                    // stays with the slider.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // The bar only jumps to the finger if it is still inside the row's height;
                    // otherwise isPressed is not set and later moves change nothing.
                    if (event.getY() > 0.0f && event.getY() < getMeasuredHeight()) {
                        this.sliderState.position = Math.max(0, MathUtils.atMost((int) event.getX(), getMeasuredWidth()));
                        this.isPressed = true;
                        invalidate();
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }
        this.touchStartX = event.getX();
        this.touchStartY = event.getY();
        return true;
    }
}
