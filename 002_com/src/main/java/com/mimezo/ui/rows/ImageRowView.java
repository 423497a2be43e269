/*
 * A 64dp row with a 24dp icon and a title. No icon drawable is set here, so callers supply it and
 * the text through the public fields. The icon is tinted with app_onBackground through a MULTIPLY
 * filter and has 8dp margins on every side.
 */
package com.mimezo.ui.rows;

import android.view.Gravity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.placeholder2.ToggleRowBase;
import com.mimezo.resources.ResourceHost;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

public final class ImageRowView extends ToggleRowBase implements ResourceHost {
    public final Theme theme;
    public final ImageView icon;
    public final ChipView title;

    public ImageRowView(Context context, Theme theme) {
        super(context);
        // Assigned before any ThemeColors.getColor(this, ...) call below, so getTheme already
        // returns this theme during those lookups.
        this.theme = theme;
        ImageView imageView = new ImageView(context);
        imageView.setColorFilter(new PorterDuffColorFilter(ThemeColors.getColor(this, "app_onBackground"), PorterDuff.Mode.MULTIPLY));
        this.icon = imageView;
        ChipView chipView = new ChipView(context);
        chipView.setTextStyle(TextStyle.Subtitle1);
        TextViewUtils.setLineHeight(chipView, DensityUtils.dpToPxInt(24));
        this.title = chipView;
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(64)));
        setPaddingRelative(DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0);
        // The 8dp margins sit inside the 16dp start padding, so the icon starts 16dp + 8dp = 24dp
        // from the start edge.
        addView(this.icon, LayoutUtils.createFrame(DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), Gravity.START | Gravity.CENTER_VERTICAL, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8)));
        // The start margin is 2 × 16dp + 24dp = 56dp. Since the icon ends at 8dp + 24dp = 32dp,
        // that leaves a 24dp gap before the text.
        addView(this.title, LayoutUtils.createFrame(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPxInt(24), Gravity.START | Gravity.CENTER_VERTICAL, DensityUtils.dpToPxInt(16) * 2 + DensityUtils.dpToPxInt(24), 0, DensityUtils.dpToPxInt(16), 0));
    }

    @Override
    public final Theme getTheme() {
        return this.theme;
    }

    @Override
    public final float getRowHeight() {
        // iconEnd is 16dp + 24dp = 40dp, and adding 2 × 16dp gives the pixels for 72dp, a
        // different value from the 64dp layout height.
        float iconEnd = (float) DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(24);
        return 2.0f * DensityUtils.dpToPxInt(16) + iconEnd;
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
