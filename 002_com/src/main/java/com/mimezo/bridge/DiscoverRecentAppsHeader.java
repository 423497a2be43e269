/*
 * Builds the header row of the recent-apps sheet: a title on the start side and a close icon on
 * the end side, over the app_background colour. As a ResourceHost it returns its stored theme and
 * resolves named theme colours through ResourceHostColors, with the same result for every type
 * value. The constructor taking Context2 only stores the type and theme and adds no children,
 * while the sheet constructor fixes the type to 0 and builds the content.
 */
package com.mimezo.bridge;

import android.content.Context;
import android.widget.FrameLayout;

import com.mimezo.chip.IconView;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.context.Context2;
import com.mimezo.messenger.R;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.ResourceHostColors;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.ui.widgets.Colors;

public final class DiscoverRecentAppsHeader extends FrameLayout implements ResourceHost {
    public static final int $stable;
    public static final int $stable1 = 0;
    public final int type;
    public final Theme theme;

    static {
        $stable = 0;
    }

    public DiscoverRecentAppsHeader(Context2 context, Theme theme, int type) {
        super(context);
        this.type = type;
        this.theme = theme;
    }

    @Override
    public final Theme getTheme() {
        switch (this.type) {
            case 0:
                return this.theme;
            case 1:
                return this.theme;
            default:
                return this.theme;
        }
    }

    @Override
    public final int getThemeColor(String str) {
        switch (this.type) {
            case 0:
                return ResourceHostColors.getColor(this, str);
            case 1:
                return ResourceHostColors.getColor(this, str);
            default:
                return ResourceHostColors.getColor(this, str);
        }
    }

    public DiscoverRecentAppsHeader(DiscoverRecentAppsSheet discoverRecentAppsSheet, Context context, Theme theme) {
        super(context);
        this.type = 0;
        this.theme = theme;
        ChipView titleView = new ChipView(context, theme);
        titleView.setTextStyle(TextStyle.Subtitle2);
        titleView.setTextSize(1, 22.0F);
        titleView.setText(Strings2.getString(R.string.DiscoverRecentApps));
        IconView iconView = new IconView(context, theme);
        // Icon colours come from app_onBackground and app_background, and the last one is
        // app_onBackground at 12% alpha.
        iconView.setColors(new Colors(0.0F, ResourceHostColors.getColor(iconView, "app_onBackground"), ResourceHostColors.getColor(iconView, "app_onBackground"),
                ResourceHostColors.getColor(iconView, "app_background"), ResourceHostColors.getColor(iconView, "app_background"), ColorMath.withAlpha(ResourceHostColors.getColor(iconView, "app_onBackground"), 0.12F)));
        IconView.setIcon(iconView, R.drawable.ic_close_default_24);
        // Action 3 falls to the default branch of DiscoverRecentAppsClickListener, which dismisses
        // the host's current dialog.
        iconView.setOnClickListener(new DiscoverRecentAppsClickListener(discoverRecentAppsSheet, 3));
        // 8388611 and 8388613 are Gravity.START and Gravity.END, so the two wrapped (-2) children
        // sit on opposite sides and follow the layout direction.
        addView(titleView, LayoutUtils.createFrame(-2, -2, 8388611));
        addView(iconView, LayoutUtils.createFrame(-2, -2, 8388613));
        setBackgroundColor(ResourceHostColors.getColor(this, "app_background"));
        // Padding is 16 dp start, 5 dp top, 12 dp end and none at the bottom; with clipChildren
        // off, children may draw outside their bounds.
        setPaddingRelative(DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(5), DensityUtils.dpToPxInt(12), 0);
        setClipChildren(false);
    }
}
