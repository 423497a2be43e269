/*
 * Rounded banner that lays out a 20dp cellular icon and the reconnecting message side by side.
 * Both are drawn in the theme's inverse on-surface color over an inverse-surface background with
 * 16dp corners. The ColorMap passed in is what getTheme returns, and getColor looks keys up
 * through ThemeColors for this view.
 */
package com.mimezo.call2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimezo.clicks.ColorMap;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.Themes;
import com.mimezo.content.AppTextView;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.messenger.R;
import com.mimezo.runtime.NullChecks;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.resources.ResourceHost;

public final class ReconnectingBanner extends LinearLayout implements ResourceHost {
    public final ColorMap themeProvider;
    public final AppTextView messageText;
    public final ImageView iconView;

    public ReconnectingBanner(Context context, ColorMap themeProvider) {
        super(context);
        NullChecks.checkParameter(context, "context");
        this.themeProvider = themeProvider;

        AppTextView messageText = new AppTextView(context, themeProvider);
        // Unit 1 is scaled pixels, so the text follows the user's font size setting.
        messageText.setTextSize(1, 14.0f);
        TextViewUtils.setLineHeight(messageText, DensityUtils.dpToPxInt(24));
        messageText.setTextColor(ThemeColors.getColor(messageText, "app_onSurfaceInverse"));

        // The trailing dot is drawn as animated typing dots.
        SpannableStringBuilder builder = new SpannableStringBuilder(Strings2.getString(R.string.VoipReconnecting));
        SpannableString dot = new SpannableString(".");
        TypingDotsSpan dotsSpan = new TypingDotsSpan(messageText);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the dot does not
        // join the span.
        dot.setSpan(dotsSpan, 0, 1, 33);
        builder.append(dot);
        messageText.setText(builder);
        this.messageText = messageText;

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_cellular_fullstate_24);
        // MULTIPLY tints the icon with the same inverse on-surface color as the text.
        imageView.setColorFilter(new PorterDuffColorFilter(ThemeColors.getColor(this, "app_onSurfaceInverse"), PorterDuff.Mode.MULTIPLY));
        this.iconView = imageView;

        // Gravity 17 centers the icon vertically within the row; the text that follows uses
        // wrap-content size and sits 4dp to its right.
        addView(this.iconView, LayoutUtils.createLinear(DensityUtils.dpToPxInt(20), DensityUtils.dpToPxInt(20),
                17, 0, 0, 0));
        addView(this.messageText, LayoutUtils.createLinear(-2, -2, 17,
                DensityUtils.dpToPxInt(4), 0, 0, 0));
        setBackground(Themes.createRoundRectDrawable(DensityUtils.dpToPxInt(16), getColor("app_surfaceInverse")));
        // Padding of 8dp sideways and 6dp vertically keeps the content off the rounded edges.
        setPadding(DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(6),
                DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(6));
    }

    @Override
    public final Theme getTheme() {
        return this.themeProvider;
    }

    @Override
    public int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
