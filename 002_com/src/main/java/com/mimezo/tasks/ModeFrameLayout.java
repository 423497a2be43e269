package com.mimezo.tasks;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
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
 * Frame layout whose behaviour is chosen by {@code mode}; the untyped fields hold
 * different objects depending on that mode. Mode 3, an option card (an icon over a label), is the
 * one here: the other modes' views name classes that are not in the build.
 */
public final class ModeFrameLayout
extends FrameLayout
implements ResourceHost {
    /**
     * The constructor sets this and it never changes. Mode 0 positions ElementData views and
     * ignores touch. Mode 1 hosts a SheetDialog. Modes 2 and 3 are an icon with a label. Mode 4
     * follows a BottomSheetLayout. Mode 5 draws a list-style preview. Modes 6 and 7 draw a bottom
     * divider.
     */
    public final int mode;
    public Object content;
    public Object secondary;
    public Object primary;
    /**
     * This field has several roles. It holds the selection state and the shown flag of
     * setSecondaryShown, and it decides whether modes 6 and 7 draw a divider. In modes 0 and 1,
     * onMeasure sets it to true so that requestLayout is swallowed while children are being
     * measured.
     */
    public boolean selected;

    public ModeFrameLayout(int mode, Context context, Theme theme) {
        super(context);
        this.mode = mode;
        switch (mode) {
            case 3: {
                // Theme goes in primary because getTheme, which refreshTheme uses, returns
                // primary.
                this.primary = theme;
                ImageView imageView = new ImageView(context);
                this.secondary = imageView;
                ChipView chipView = new ChipView(context);
                chipView.setTextSize(1, 14.0f);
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
                return;
            }
            default:
                // The modes whose views name classes not in the build have no branch here.
                throw new IllegalStateException("ModeFrameLayout mode " + mode + " is not in the build");
        }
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
     * This is used by mode 3. It relies on primary holding the Theme because getTheme returns
     * primary, so the constructor sets primary before calling it.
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
