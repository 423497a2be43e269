/*
 * Centered status panel for the no-connection and UAE PASS unavailable states: an image, a title,
 * a subtitle and a tonal action chip stacked vertically. The constructor builds and lays out the
 * views once, and onStateChanged then only rewrites the three texts according to the ViewStateType
 * ordinal. Colors come from theme keys resolved against the view itself.
 */
package com.mimezo.uaepass;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.chip.ChipView;
import com.mimezo.content.AppTextView;
import com.mimezo.content.StateRenderer;
import com.mimezo.content.ViewStateType;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.messenger.R;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.ThemeColors;
import com.mimezo.clicks.Theme;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.homecountry.TextViewUtils;

public final class UaepassStatusView extends FrameLayout implements ResourceHost, StateRenderer {
    public final AppTextView titleView;
    public final AppTextView subtitleView;
    public final ChipView actionButton;

    public UaepassStatusView(Context context) {
        super(context);
        Context context2 = context;

            // The column runs image, title, subtitle, button, and the LinearLayout is the only
            // direct child of this frame.
            LinearLayout content = new LinearLayout(context2);
            content.setOrientation(LinearLayout.VERTICAL);
            ImageView imageView = new ImageView(context2);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The chip is clickable and focusable, but this class sets no click listener on it; it
            // is exposed through the public actionButton field.
            ChipView button = new ChipView(context2, null);
            button.setVariant(ButtonVariant.Tonal);
            button.setClickable(true);
            button.setFocusable(true);
            this.actionButton = button;
            AppTextView title = new AppTextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            // The title uses the onBackground color, the shared typeface and a 24dp line height;
            // the subtitle below uses the outline color, a 20dp line height and the default
            // typeface.
            title.setTextColor(ThemeColors.getColor(title, "app_onBackground"));
            Typeface typeface = TypefaceHelper.getTypeface();
            title.setTypeface(typeface);
            TextViewUtils.setLineHeight(title, DensityUtils.dpToPxInt(24));
            this.titleView = title;
            AppTextView subtitle = new AppTextView(context);
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            subtitle.setGravity(Gravity.CENTER_HORIZONTAL);
            subtitle.setTextColor(ThemeColors.getColor(subtitle, "app_outline"));
            TextViewUtils.setLineHeight(subtitle, DensityUtils.dpToPxInt(20));
            this.subtitleView = subtitle;
            // The image is inset 38dp on each side; the title and subtitle get 16dp top margins
            // and the button 36dp, centered at its own width.
            int startEndMargin = DensityUtils.dpToPxInt(38);
            LinearLayout.LayoutParams imageParams = LayoutUtils.createLinear(-1, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, startEndMargin, 0, startEndMargin, 0);
            content.addView(imageView, imageParams);
            LinearLayout.LayoutParams titleParams = LayoutUtils.createLinear(-1, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, DensityUtils.dpToPxInt(16), 0, 0);
            content.addView(title, titleParams);
            LinearLayout.LayoutParams subtitleParams = LayoutUtils.createLinear(-1, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, DensityUtils.dpToPxInt(16), 0, 0);
            content.addView(subtitle, subtitleParams);
            LinearLayout.LayoutParams buttonParams = LayoutUtils.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, DensityUtils.dpToPxInt(36), 0, 0);
            content.addView(button, buttonParams);
            // The column fills the width minus 24dp on each side and is centered vertically in
            // this frame.
            LayoutParams frameParams = LayoutUtils
                    .createFrameParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT, DensityUtils.dpToPxInt(24), 0,
                            DensityUtils.dpToPxInt(24), 0, Gravity.BOTTOM);
            this.addView(content, frameParams);
    }

    @Override
    public final Theme getTheme() {
        // No explicit Theme is supplied; getThemeColor resolves keys through ThemeColors against
        // this view.
        return null;
    }

    @Override
    public final int getThemeColor(String key) {
        return ThemeColors.getColor(this, key);
    }

    @Override
    public final void onStateChanged(ViewStateType state) {
        int ordinal = state.ordinal();
        ChipView actionButton = this.actionButton;
        TextView subtitleView = this.subtitleView;
        TextView titleView = this.titleView;
        // The mapping relies on the declaration order of ViewStateType: ordinal 0 shows the
        // no-connection texts with a try-again button, 1 and 2 share the unavailable texts with a
        // back-to-login button, and any other ordinal throws ParcelRuntimeException, so adding or
        // reordering constants needs a matching change here.
        switch(ordinal) {
            case 0:
                titleView.setText(Strings2.getString(R.string.NoConnection));
                subtitleView.setText(Strings2.getString(R.string.NoConnectionDescription));
                actionButton.setText(Strings2.getString(R.string.TryAgain));
                break;
            case 1:
            case 2:
                titleView.setText(Strings2.getString(R.string.UaepassUnavailable));
                subtitleView.setText(Strings2.getString(R.string.UaepassUnavailableDescription));
                actionButton.setText(Strings2.getString(R.string.UaepassBackToLoginPage));
                break;
            default:
                throw new ParcelRuntimeException(6);
        }
    }

}
