/*
 * A 52dp-tall list row that shows a round 40dp icon with a title to its right, both vertically
 * centred at the start edge. The constructor builds and places the children once, and bindIconText
 * then swaps the icon drawable and the text for each item. Icon tints use the
 * app_secondaryContainer and app_onSecondaryContainer colours, looked up through ThemeColors with
 * this view as the host; getColor routes every other key the same way.
 */
package com.mimezo.ui.rows;

import android.view.Gravity;
import android.content.Context;
import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.components.CheckIconView;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.ToggleRowBase;
import com.mimezo.resources.ResourceHost;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.DrawableTinter;
import com.mimezo.ui.framework.utils.LayoutUtils;

public final class CheckRowView extends ToggleRowBase implements ResourceHost {
    public final Theme theme;
    public final CheckIconView icon;
    public final ChipView title;

    public CheckRowView(Context context, Theme theme) {
        super(context);
        // Assigned before any ThemeColors.getColor(this, ...) call below, so getTheme already
        // returns this theme while those lookups run.
        this.theme = theme;
        CheckIconView checkIconView = new CheckIconView(context, false);
        // Half of the 40dp size gives a fully circular outline.
        checkIconView.setRoundRadius(DensityUtils.dpToPxInt(40) / 2);
        checkIconView.checkDrawable = DrawableTinter.createTintedDrawable(context, R.drawable.ic_check_default_24, DensityUtils.dpToPxInt(40), ThemeColors.getColor(this, "app_secondaryContainer"), ThemeColors.getColor(this, "app_onSecondaryContainer"));
        this.icon = checkIconView;
        ChipView chipView = new ChipView(context, theme);
        chipView.setTextStyle(TextStyle.Subtitle1);
        this.title = chipView;
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(52)));
        setPaddingRelative(DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0);
        swipeEnabled = false;
        addView(this.icon, LayoutUtils.createFrame(DensityUtils.dpToPxInt(40), DensityUtils.dpToPxInt(40), Gravity.START | Gravity.CENTER_VERTICAL));
        // A start margin of 16dp + 40dp puts the text past the 40dp icon with a 16dp gap, and the
        // 16dp end margin keeps it off the end edge.
        addView(this.title, LayoutUtils.createFrame(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPxInt(24), Gravity.START | Gravity.CENTER_VERTICAL, DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(40), 0, DensityUtils.dpToPxInt(16), 0));
    }

    @Override
    public final Theme getTheme() {
        return this.theme;
    }

    @Override
    public final float getRowHeight() {
        // Adds three separately converted values, 16dp + 40dp + 16dp, so rounding happens per
        // term; the result does not read the 52dp height set in the constructor.
        return DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(40) + DensityUtils.dpToPxInt(16);
    }

    /**
     * Builds a new tinted drawable on each call, with the same 40dp size and colours as the check
     * drawable, then replaces the title text as given.
     */
    public final void bindIconText(int iconRes, String text) {
        Context context = getContext();
        this.icon.setImageDrawable(DrawableTinter.createTintedDrawable(context, iconRes, DensityUtils.dpToPxInt(40), ThemeColors.getColor(this, "app_secondaryContainer"), ThemeColors.getColor(this, "app_onSecondaryContainer")));
        this.title.setText(text);
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
