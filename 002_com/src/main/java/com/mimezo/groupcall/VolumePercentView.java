/*
 * A text view working in one of two modes set by its constructor. Mode 0 labels a
 * ParticipantVolumeSlider with the slider's volume as a percent through updateText. Mode 1 sets
 * its own text size, line spacing, outline color and top-centered gravity, and can run a 300 ms
 * float ValueAnimator through animateProgress. The slider field holds the slider in mode 0 and the
 * current animator, or null, in mode 1, so updateText and animateProgress each work only in the
 * mode whose object they cast it to.
 */
package com.mimezo.groupcall;

import android.content.Context;

public final class VolumePercentView extends com.mimezo.content.ChipView {
    public final int mode;
    public Object slider;

    public VolumePercentView(android.app.Activity context, ParticipantVolumeSlider slider, com.mimezo.clicks.Theme resourcesProvider) {
        super(context, resourcesProvider);
        mode = 0;
        this.slider = slider;
    }

    public VolumePercentView(com.mimezo.tasks.AvatarView leaveCallMenuSheet, Context context) {
        super(context, (com.mimezo.clicks.Theme) leaveCallMenuSheet.resourcesProvider);
        mode = 1;
        setTextSize(1, 14.0f);
        setLineSpacing((float) com.mimezo.support.DensityUtils.dpToPxInt(2), 1.0f);
        setTextColor(com.mimezo.schema.ThemeColors.getColor(this, "app_outline"));
        setLinkTextColor(com.mimezo.schema.ThemeColors.getColor(this, "app_outline"));
        setGravity(49);
    }

    @Override
    public void onDetachedFromWindow() {
        // Only mode 1 holds an animator to stop; the field is then cleared so it no longer refers
        // to the cancelled animator.
        switch (this.mode) {
            case 1:
                android.animation.ValueAnimator valueAnimator = (android.animation.ValueAnimator) this.slider;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                this.slider = null;
                super.onDetachedFromWindow();
                return;
            default:
                super.onDetachedFromWindow();
                return;
        }
    }

    public void animateProgress(float from, float to, com.mimezo.callbacks2.Action onUpdate) {
        android.animation.ValueAnimator valueAnimator = (android.animation.ValueAnimator) this.slider;
        // A running animator is cancelled before the new one replaces it in the shared field.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            android.animation.ValueAnimator valueAnimator2 = (android.animation.ValueAnimator) this.slider;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
        }
        android.animation.ValueAnimator ofFloat = android.animation.ValueAnimator.ofFloat(from, to);
        ofFloat.addUpdateListener(new com.mimezo.tasks.AnimatorUpdateDispatcher2(this, 12, ofFloat));
        ofFloat.addListener(new com.mimezo.bulletin.BulletinAnimatorListener(1, onUpdate));
        // The new animator is stored in the shared field, so onDetachedFromWindow can cancel it.
        ofFloat.setDuration(300L);
        this.slider = ofFloat;
        ofFloat.start();
    }

    public void updateText() {
        // Mode 0 only. The stored volume uses a 0–20000 scale, so 10000 shows "100%", 20000 shows
        // "200%" and 50 shows "1%".
        int uiVolumePercent = ((ParticipantVolumeSlider) this.slider).getVolumePercent() / 100;
        Integer valueOf = ((ParticipantVolumeSlider) this.slider).getVolumePercent() > 0 ? Integer.valueOf(java.lang.Math.max(uiVolumePercent, 1)) : 0;
        int component1 = valueOf.intValue();
        // Locale.US keeps the digits in ASCII whatever the device locale, and %d%% prints the
        // number followed by a percent sign, as in 100%.
        java.lang.String format = java.lang.String.format(java.util.Locale.US, "%d%%", java.util.Arrays.copyOf(new Object[]{Integer.valueOf(component1)}, 1));
        setText(format);
    }
}
