/*
 * Row view for an audio device: a 24dp icon tinted with the app_onBackground colour and a label,
 * both centred vertically in a full-width row 64dp tall. The view also acts as a ResourceHost,
 * exposing the theme it was built with and colour lookups by id. The adapter uses those lookups to
 * colour the label.
 */
package com.mimezo.searchheader;

import android.view.Gravity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.resources.ResourceHost;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

public final class DeviceItemView extends FrameLayout implements ResourceHost {

    public final ImageView icon;
    public final ChipView label;
    public final Theme theme;

    public DeviceItemView(Context context, Theme resourceHost) {

        super(context);

        // Stored before the icon tint is looked up through this view, whose getTheme returns it.
        this.theme = resourceHost;
        this.label = new ChipView(context);

        ImageView icon = new ImageView(context);
        this.icon = icon;

        icon.setColorFilter(ThemeColors.getColor(this, "app_onBackground"));

        // The icon is 24 by 24dp, inset 16dp from the start edge.
        FrameLayout.LayoutParams iconParams = LayoutUtils.createFrame(DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), Gravity.START | Gravity.CENTER_VERTICAL, DensityUtils.dpToPxInt(16), 0, 0, 0);
        addView(icon, iconParams);
        // The icon ends at 16 + 24 = 40dp, so the label at 64dp leaves a 24dp gap.
        FrameLayout.LayoutParams labelParams = LayoutUtils.createFrame(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL, DensityUtils.dpToPxInt(64), 0, 0, 0);
        addView(this.label, labelParams);

        // The row is full width and has a fixed height of 64dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(64));
        setLayoutParams(layoutParams);
    }

    @Override
    public final Theme getTheme() {
        return theme;
    }

    @Override
    public final int getColor(String id) {
        // Delegates to ThemeColors, with this view as the host.
        return ThemeColors.getColor(this, id);
    }
}
