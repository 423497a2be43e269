package com.mimezo.tasks;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.content.ChipView;
import com.mimezo.resources.ResourceHost;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

/**
 * An option card: an icon over a label, on a rounded background that shows whether it is selected
 * (once mode 3 of the kept-out ModeFrameLayout).
 */
public final class OptionCard
extends FrameLayout
implements ResourceHost {
    public Object content;
    public Object secondary;
    public Object primary;
    /**
     * Whether the card is selected.
     */
    public boolean selected;

    public OptionCard(Context context, Theme theme) {
        super(context);
        // Theme goes in primary because getTheme, which refreshTheme uses, returns
        // primary.
        this.primary = theme;
        ImageView imageView = new ImageView(context);
        this.secondary = imageView;
        ChipView chipView = new ChipView(context);
        chipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        chipView.setLineHeight(DensityUtils.dpToPxInt(20));
        chipView.setMaxLines(1);
        chipView.setSingleLine(true);
        this.content = chipView;
        this.addView(imageView,
                LayoutUtils.createFrame(DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), 49, 0,
                DensityUtils.dpToPxInt(8) * 2, 0, 0));
        this.addView(chipView,
                LayoutUtils.createFrame(-2, -2, 49, DensityUtils.dpToPxInt(8) * 2, DensityUtils.dpToPxInt(8) * 5,
                DensityUtils.dpToPxInt(8) * 2, DensityUtils.dpToPxInt(8)));
        this.refreshTheme();
    }

    @Override
    public Theme getTheme() {
        return (Theme) this.primary;
    }

    @Override
    public int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }

    /**
     * It relies on primary holding the Theme because getTheme returns primary, so the constructor
     * sets primary before calling it.
     */
    public void refreshTheme() {
        boolean active = this.selected;
        String backgroundKey = active ? "app_secondaryContainer" : "app_surface1";
        String foregroundKey;
        if (active) {
            foregroundKey = "app_onSurface";
        } else {
            foregroundKey = "app_outline";
        }
        ((ImageView) this.secondary).setColorFilter(new PorterDuffColorFilter(
                getColor(foregroundKey), PorterDuff.Mode.MULTIPLY));
        ((ChipView) this.content).setTextColor(getColor(foregroundKey));
        int radius = DensityUtils.dpToPxInt(16);
        int backgroundColor = getColor(backgroundKey);
        // This pressed colour is blended from the resolved background colour and the theme, unlike
        // refreshColors, which blends from the key.
        int pressedColor = ColorSchemeUtils.blendOnPrimaryContainer(backgroundColor, this.getTheme());
        this.setBackground(Theme.createSimpleSelectorRoundRectDrawable(radius, backgroundColor, pressedColor));
    }
}
