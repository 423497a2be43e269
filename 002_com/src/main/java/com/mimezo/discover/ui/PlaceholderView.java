/*
 * Builds a vertical stack of icon, title, subtitle and tonal action chip inside a FrameLayout and
 * leaves all content to subclasses. Every child is a public final field, so a subclass's
 * showState, required by StateView, can fill it in. A subclass may also add more children to the
 * frame. Text colours come from theme keys through ThemeColors, and getThemeColor offers the same
 * lookup to callers.
 */
package com.mimezo.discover.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimezo.chip.ChipView;
import com.mimezo.clicks.Theme;
import com.mimezo.content.LabelView;
import com.mimezo.content.StateView;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.theme.ResourceHost;
import com.mimezo.ui.widgets.ButtonVariant;

public abstract class PlaceholderView extends FrameLayout implements ResourceHost, StateView {
    public final LabelView titleView;
    public final LabelView subtitleView;
    public final ImageView icon;
    public final ChipView actionButton;

    public PlaceholderView(Context context) {
        super(context);

        LinearLayout contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);

        ImageView icon = new ImageView(context);
        icon.setAdjustViewBounds(true);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.icon = icon;

        ChipView actionButton = new ChipView(context, null);
        actionButton.setVariant(ButtonVariant.Tonal);
        actionButton.setClickable(true);
        actionButton.setFocusable(true);
        this.actionButton = actionButton;

        LabelView titleView = new LabelView(context);
        titleView.setTextSize(16.0F);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Colours are looked up by key once, here; this class does not re-read them later.
        titleView.setTextColor(ThemeColors.getColor(titleView, "app_onBackground"));
        titleView.setTypeface(TypefaceHelper.getTypeface());
        // The title's line height is 24dp against its 16sp text, and the subtitle below uses 20dp
        // for 14sp.
        TextViewUtils.setLineHeight(titleView, DensityUtils.dpToPxInt(24));
        this.titleView = titleView;

        LabelView subtitleView = new LabelView(context);
        subtitleView.setTextSize(14.0F);
        subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        subtitleView.setTextColor(ThemeColors.getColor(subtitleView, "app_outline"));
        TextViewUtils.setLineHeight(subtitleView, DensityUtils.dpToPxInt(20));
        this.subtitleView = subtitleView;

        // The order of these calls sets the vertical order: the icon gets 38dp side margins, the
        // title and subtitle 16dp of space above each, and the button 36dp above it.
        contentContainer.addView(icon, LayoutUtils.createLinear(-1, -2, 51, DensityUtils.dpToPxInt(38), 0, DensityUtils.dpToPxInt(38), 0));
        contentContainer.addView(titleView, LayoutUtils.createLinear(-1, -2, 55, 0, DensityUtils.dpToPxInt(16), 0, 0));
        contentContainer.addView(subtitleView, LayoutUtils.createLinear(-1, -2, 55, 0, DensityUtils.dpToPxInt(16), 0, 0));
        contentContainer.addView(actionButton, LayoutUtils.createLinear(-2, -2, 49, 0, DensityUtils.dpToPxInt(36), 0, 0));
        // The whole stack sits inside 24dp margins on the left and right of the frame.
        addView(contentContainer, LayoutUtils.createFrame(-1, -2, 19, DensityUtils.dpToPxInt(24), 0, DensityUtils.dpToPxInt(24), 0));
    }

    @Override
    public final Theme getDataSource() {
        // Returns no Theme object; colours for this view come from getThemeColor.
        return null;
    }

    @Override
    public final int getThemeColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
