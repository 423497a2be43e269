/*
 * Bottom sheet that asks the user to confirm a login, with wording chosen by mode. The constructor
 * builds a vertical column of an animation, a title, a subtitle, a checkbox and a Cancel/Confirm
 * row, then installs it as customView. The Confirm button starts disabled and the checkbox starts
 * unchecked. Both are kept in fields, and their listeners are given this dialog. The callback
 * hears Boolean.FALSE when the sheet is dismissed, at most once, and is dropped when the sheet
 * leaves the window.
 */
package com.mimezo.invitelink;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.app.Activity;
import com.mimezo.animation3.SlidingPager;
import com.mimezo.bridge.WebPermissionAction;
import com.mimezo.chip.ChipView;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.Theme;
import com.mimezo.content.CheckView;
import com.mimezo.content.PlaceholderView;
import com.mimezo.content.StyledTextView;
import com.mimezo.content.TextStyle;
import com.mimezo.dialogs.ActionClickListener;
import com.mimezo.messenger.R;
import com.mimezo.sessions.SessionToggleClickListener;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.callbacks2.l;

public final class LoginConfirmDialog extends ActionSheet {
    /**
     * Mirrors the confirmation checkbox; the constructor reads it while it still holds its default
     * false, so the checkbox starts unchecked.
     */
    public boolean checked;
    // 0 for an OAuth login, any other value for a login token
    public final int mode;
    /**
     * Receives Boolean.FALSE on dismiss; it is set to null after dismiss or detach, so this dialog
     * cannot call it again.
     */
    public l callback;
    public final CheckView checkBox;
    public final ChipView confirmButton;

    public LoginConfirmDialog(Activity context, Theme theme, l callback, int mode) {
        super(context, false, theme);
        this.mode = mode;
        this.callback = callback;
        applyTopPadding = false;
        applyBottomPadding = false;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(1);
        // 150 dp is converted to pixels once and used both for the animation frame size and for
        // the view's width and height.
        int size = DensityUtils.dpToPxInt(150);
        PlaceholderView animationView = new PlaceholderView(context);
        animationView.setAnimation(new SlidingPager(R.raw.login_confirmation_lottie, size, size));
        animationView.setScaleType(ImageView.ScaleType.CENTER);
        animationView.setOnClickListener(new SessionToggleClickListener(animationView, 1));
        layout.addView(animationView, LayoutUtils.createLinear(size, size, 1, 0, DensityUtils.dpToPxInt(24), 0, 0));
        animationView.playAnimation();
        StyledTextView titleView = new StyledTextView(context, themeProvider);
        titleView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 1, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
        String title;
        // Three switches on mode pick the title, subtitle and checkbox text. Only 0 selects OAuth
        // wording, so any nonzero mode, such as the 1 used for login tokens, gets the QR strings.
        switch (this.mode) {
            case 0:
                title = Strings2.getString(R.string.OAuthLoginConfirmTitle);
                break;
            default:
                title = Strings2.getString(R.string.QrLoginConfirmTitle);
                break;
        }
        titleView.setText(title);
        titleView.setTextStyle(TextStyle.Subtitle1);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, which gives a 24 sp title.
        titleView.setTextSize(2, 24.0F);
        titleView.setGravity(17);
        layout.addView(titleView);
        StyledTextView subtitleView = new StyledTextView(context, themeProvider);
        subtitleView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 1, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
        String subtitle;
        switch (this.mode) {
            case 0:
                subtitle = Strings2.getString(R.string.OAuthLoginConfirmSubtitle);
                break;
            default:
                subtitle = Strings2.getString(R.string.QrLoginConfirmSubtitle);
                break;
        }
        subtitleView.setText(subtitle);
        subtitleView.setTextStyle(TextStyle.Subtitle3);
        subtitleView.setGravity(17);
        layout.addView(subtitleView);
        String checkboxTitle;
        switch (this.mode) {
            case 0:
                checkboxTitle = Strings2.getString(R.string.OAuthLoginConfirmCheckboxTitle);
                break;
            default:
                checkboxTitle = Strings2.getString(R.string.QrLoginConfirmCheckboxTitle);
                break;
        }
        CheckView checkView = new CheckView(context, themeProvider);
        checkView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 1, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
        checkView.setEnabled(true);
        checkView.titleView.setText(checkboxTitle);
        checkView.requestLayout();
        checkView.setChecked(checked, false);
        // The listener is installed after setChecked, so the initial state set above does not pass
        // through it.
        checkView.onCheckedChangeListener = new WebPermissionAction(this, 9, checkView);
        checkBox = checkView;
        layout.addView(checkBox);
        ViewGroup buttonsLayout = new FrameLayout(context);
        ChipView cancelButton = new ChipView(context, themeProvider);
        cancelButton.setLabel(Strings2.getString(R.string.Cancel));
        cancelButton.setVariant(ButtonVariant.Text);
        // One listener class serves both buttons: ActionClickListener gets this dialog with 0 for
        // Cancel and 1 for Confirm.
        cancelButton.setOnClickListener(new ActionClickListener(this, 0));
        // Gravity 8388611 is START, which puts Cancel at the leading edge; Confirm below uses
        // 8388613, END, at the trailing edge.
        buttonsLayout.addView(cancelButton, LayoutUtils.createFrame(-2, -2, 8388611));
        ChipView okButton = new ChipView(context, themeProvider);
        okButton.setLabel(Strings2.getString(R.string.Confirm));
        okButton.setVariant(ButtonVariant.Tonal);
        // Confirm starts disabled, and nothing else in this constructor enables it.
        okButton.setEnabled(false);
        okButton.setOnClickListener(new ActionClickListener(this, 1));
        confirmButton = okButton;
        buttonsLayout.addView(confirmButton, LayoutUtils.createFrame(-2, -2, 8388613));
        layout.addView(buttonsLayout, LayoutUtils.createFrame(-1, -2, 8388613, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8)));
        // Assigned last, after every child view has been added to layout.
        customView = layout;
    }

    @Override
    public final void dismiss() {
        // The sheet is dismissed before the callback runs. The field is then cleared, so a
        // repeated dismiss sends nothing.
        super.dismiss();
        l listener = this.callback;
        if (listener != null) {
            listener.a(Boolean.FALSE);
        }
        this.callback = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the callback without notifying it, so a dismiss after detaching reports nothing.
        this.callback = null;
    }
}
