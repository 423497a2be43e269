/*
 * Shows one of a countdown text, a forgot-passcode button or an error text, as chosen by setState.
 * A ViewSwitcher holds two pages: a frame with the timer text and the button, and the error text.
 * setState flips between the pages, toggles the two views inside the frame and decides whether the
 * flip animates. onDetachedFromWindow cancels and clears the stored Timer, which PasscodeTimerTask
 * checks before it posts work.
 */
package com.mimezo.passcode2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.messenger.R;
import com.mimezo.passcode.PasscodeAction;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.ClickDispatcher;
import com.mimezo.ui.widgets.ButtonVariant;
import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;

public final class PasscodeErrorLayout extends FrameLayout implements ResourceHost {
    public int counter;
    public Timer timer;
    public PasscodeAction passcodeAction;
    public final Theme theme;
    /**
     * Last state passed to setState; because it starts as Nothing, the first Timer or
     * ForgotPasscode appears without animation.
     */
    public LockState state;
    public final ChipView timerText;
    public final com.mimezo.chip.ChipView forgotPasscodeButton;
    public final ChipView errorText;
    public final AnimatedViewSwitcher switcher;

    public PasscodeErrorLayout(Context context, Theme theme) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.theme = theme;
        this.state = LockState.Nothing;
        ChipView chipView = new ChipView(context, theme);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; gravity 17 is Gravity.CENTER.
        chipView.setVisibility(8);
        chipView.setLineSpacing(DensityUtils.dp(2), 1.0f);
        chipView.setTextSize(1, 14.0f);
        chipView.setGravity(17);
        this.timerText = chipView;
        com.mimezo.chip.ChipView chipView2 = new com.mimezo.chip.ChipView(context, theme);
        chipView2.setVisibility(8);
        chipView2.setVariant(ButtonVariant.Tonal);
        chipView2.setText(Strings2.getString(R.string.ForgotPasscode));
        chipView2.setOnClickListener(new ClickDispatcher(27, this));
        this.forgotPasscodeButton = chipView2;
        ChipView chipView3 = new ChipView(context, theme);
        chipView3.setTextColor(ThemeColors.getColor(chipView3, "app_error"));
        chipView3.setLineSpacing(DensityUtils.dp(2), 1.0f);
        chipView3.setTextSize(1, 14.0f);
        chipView3.setGravity(17);
        chipView3.setVisibility(0);
        this.errorText = chipView3;
        // This frame becomes switcher child 0 and errorText becomes child 1; setState tells the
        // two apart by the FrameLayout type.
        ViewGroup frameLayout2 = new FrameLayout(context);
        frameLayout2.addView(this.timerText, LayoutUtils.createFrame(-2, -2, 17));
        frameLayout2.addView(this.forgotPasscodeButton, LayoutUtils.createFrame(-2, -2, 17));
        AnimatedViewSwitcher animatedViewSwitcher = new AnimatedViewSwitcher(context, 0);
        animatedViewSwitcher.addView(frameLayout2);
        animatedViewSwitcher.addView(this.errorText);
        // Starts with no animations; setState adds the switcher's stored ones when a change should
        // animate.
        animatedViewSwitcher.setInAnimation(null);
        animatedViewSwitcher.setOutAnimation(null);
        animatedViewSwitcher.setVisibility(8);
        this.switcher = animatedViewSwitcher;
        addView(this.switcher, LayoutUtils.createFrame(-2, -2, 1, 0, 0, 0, DensityUtils.dp(8)));
    }

    @Override
    public final int getThemeColor(String key) {
        // Resolves theme colors against this view through ThemeColors.
        return ThemeColors.getColor(this, key);
    }

    public final void setState(LockState newValue) {
        LockState oldState = this.state;
        this.state = newValue;
        switch (newValue.ordinal()) {
            case 0:
                this.switcher.setVisibility(8);
                return;
            case 1:
            case 2:
                this.switcher.setVisibility(0);
                // Coming from Nothing, the switcher was hidden, so the animations are removed and
                // the page appears at once; otherwise the stored ones are restored if both are
                // unset.
                if (oldState == LockState.Nothing) {
                    this.switcher.setInAnimation(null);
                    this.switcher.setOutAnimation(null);
                } else if (this.switcher.getInAnimation() == null && this.switcher.getOutAnimation() == null) {
                    this.switcher.setInAnimation(this.switcher.inAnimation);
                    this.switcher.setOutAnimation(this.switcher.outAnimation);
                }
                // With two children, showPrevious from errorText lands on the frame; this check
                // relies on ChipView not being a FrameLayout.
                if (!(this.switcher.getCurrentView() instanceof FrameLayout)) {
                    this.switcher.showPrevious();
                }
                // Exactly one of the timer text and the button is left visible, matching the new
                // state.
                this.timerText.setVisibility(newValue == LockState.Timer ? 0 : 8);
                this.forgotPasscodeButton.setVisibility(newValue == LockState.ForgotPasscode ? 0 : 8);
                return;
            case 3:
                this.switcher.setVisibility(0);
                // Error installs the stored animations whenever both are unset, even straight
                // after Nothing.
                if (this.switcher.getInAnimation() == null && this.switcher.getOutAnimation() == null) {
                    this.switcher.setInAnimation(this.switcher.inAnimation);
                    this.switcher.setOutAnimation(this.switcher.outAnimation);
                }
                // Example: Timer then Error slides from the frame to errorText with the text_out
                // and text_in animations; Error then ForgotPasscode animates back and shows only
                // the button.
                if (this.switcher.getCurrentView() instanceof FrameLayout) {
                    this.switcher.showNext();
                    return;
                }
                return;
            default:
                // No LockState constant reaches this branch, because ordinals 0 to 3 are all
                // handled above.
                throw new ParcelRuntimeException(6);
        }
    }

    @Override
    public final Theme getTheme() {
        return this.theme;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field makes a PasscodeTimerTask that is already queued see null and post
        // nothing.
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }
}
