/*
 * Builds the invite-link card. An outlined, rounded box holds a one-line, end-ellipsized link text
 * and a QR icon; below it is a row with a tonal copy button and a filled share button. Each
 * clickable part gets an InviteLinkClickListener with its own code: QR 0, box 1, copy 2 and share
 * 3, so tapping the box and tapping copy do the same thing. The owner must set the fragment field
 * before any click can act. setLinkText changes only the displayed text, and the ResourceHost
 * methods expose the card's theme and colour lookup.
 */
package com.mimezo.invite;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.content.ChipView;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.messenger.R;
import com.mimezo.resources.ResourceHost;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.AppMaterialComponents;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.messenger.LocaleController;
import com.mimezo.ui.framework.views.button.AppButtonView;

public final class InviteLinkView extends FrameLayout implements ResourceHost {
    /**
     * Left null by the constructor; every click listener checks it and does nothing until it is
     * assigned.
     */
    public ChannelSettingsFragment fragment;
    public final Theme theme;
    public final ChipView linkText;

    public InviteLinkView(Context context, Theme theme) {
        super(context);
        this.theme = theme;
        ChipView chipView = new ChipView(context, theme);
        chipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        chipView.setTextColor(ThemeColors.getColor(chipView, "app_onBackground"));
        // Gravity 5 is right and 3 is left, so the text hugs the reading-start side; 0x30 pins it
        // to the top.
        chipView.setGravity((LocaleController.isRTL ? 5 : 3) | 0x30);
        // The 56dp inset sits on the side where the QR icon is drawn: 16dp margin + 24dp icon +
        // 16dp margin = 56dp, so ellipsized text stops before it runs under the icon. The side
        // flips with RTL.
        chipView.setPadding(LocaleController.isRTL ? DensityUtils.dp(56) : DensityUtils.dp(16), DensityUtils.dp(16), LocaleController.isRTL ? DensityUtils.dp(16) : DensityUtils.dp(56), DensityUtils.dp(16));
        // Placeholder shown until setLinkText is called.
        chipView.setText("link");
        chipView.setMaxLines(1);
        chipView.setSingleLine(true);
        chipView.setEllipsize(TextUtils.TruncateAt.END);
        linkText = chipView;
        ImageView qrButton = new ImageView(context);
        qrButton.setImageResource(R.drawable.ic_qr_rounded_24);
        qrButton.setColorFilter(ThemeColors.getColor(this, "app_onBackground"));
        qrButton.setBackground(Theme.createSelectorDrawable(ThemeColors.getColor(this, "app_outline")));
        qrButton.setOnClickListener(new InviteLinkClickListener(this, 0));
        FrameLayout linkLayout = new FrameLayout(context);
        linkLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // A 1dp outline round the surface colour, 8dp corners.
        GradientDrawable linkBackground = new GradientDrawable();
        linkBackground.setCornerRadius(DensityUtils.dp(8));
        linkBackground.setStroke(DensityUtils.dp(1), ThemeColors.getColor(this, "app_outline"));
        linkBackground.setColor(ThemeColors.getColor(this, "app_surface1"));
        linkLayout.setBackground(linkBackground);
        // Made clickable and focusable so the whole box, not just the text, reacts to taps and
        // shows focus.
        linkLayout.setClickable(true);
        linkLayout.setFocusable(true);
        linkLayout.setOnClickListener(new InviteLinkClickListener(this, 1));
        linkLayout.addView(linkText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // 8388629 is end plus vertical centre, which places the 24dp icon at the trailing edge of
        // the box, matching the wider text padding above.
        linkLayout.addView(qrButton, LayoutUtils.createFrame(DensityUtils.dp(24), DensityUtils.dp(24), 8388629, DensityUtils.dp(16), 0, DensityUtils.dp(16), 0));
        AppButtonView copyButton = new AppButtonView(context, null);
        copyButton.setNewStyle(AppMaterialComponents.Style.Tonal);
        copyButton.setIconRes(R.drawable.ic_copy_rounded_24, true);
        copyButton.setText(Strings2.getString(R.string.LinkActionCopy));
        copyButton.setOnClickListener(new InviteLinkClickListener(this, 2));
        AppButtonView shareButton = new AppButtonView(context, null);
        shareButton.setNewStyle(AppMaterialComponents.Style.Filled);
        shareButton.setIconRes(R.drawable.ic_share_24, true);
        shareButton.setText(Strings2.getString(R.string.LinkActionShare));
        shareButton.setOnClickListener(new InviteLinkClickListener(this, 3));
        LinearLayout buttonsLayout = new LinearLayout(context);
        // A 16dp top margin separates the button row from the link box.
        buttonsLayout.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, 0, DensityUtils.dp(16), 0, 0));
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Each button gets 8dp on its inner side only, giving a 16dp gap between copy and share.
        buttonsLayout.addView(copyButton, LayoutUtils.createRowItem(0, DensityUtils.dp(8)));
        buttonsLayout.addView(shareButton, LayoutUtils.createRowItem(DensityUtils.dp(8), 0));
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(LayoutUtils.createLinear(-1, -2, 0, 0, 0, 0));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Adds 6dp above the link box inside the card.
        contentLayout.setPadding(0, DensityUtils.dp(6), 0, 0);
        contentLayout.addView(linkLayout);
        contentLayout.addView(buttonsLayout);
        addView(contentLayout);
    }

    public final void setLinkText(String link) {
        TextView textView = this.linkText;
        if (link != null && !link.trim().isEmpty()) {
            // Show the link without its scheme
            if (link.startsWith("https://")) {
                String withoutScheme = link.substring(8);
                textView.setText(withoutScheme);
                return;
            }
            textView.setText(link);
            return;
        }
        textView.setText(Strings2.getString(R.string.Loading));
    }

    @Override
    public final Theme getTheme() {
        return this.theme;
    }

    /**
     * Colours are resolved through ThemeColors against this view, the same lookup the constructor
     * uses for the outline and surface colours.
     */
    @Override
    public final int getColor(String str) {
        return ThemeColors.getColor(this, str);
    }
}
