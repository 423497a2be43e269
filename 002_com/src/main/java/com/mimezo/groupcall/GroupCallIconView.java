/*
 * A FrameLayout that holds a Theme and answers color lookups by key through ThemeColors, resolved
 * against itself; it adds no children or drawing. The three sizes, 40, 8 and 40 dp, are turned
 * into pixels once, when the class is first loaded.
 */
package com.mimezo.groupcall;

import android.widget.FrameLayout;

import android.app.Activity;
import com.mimezo.clicks.Theme;
import com.mimezo.resources.ResourceHost;
import com.mimezo.clicks.ThemeColors;

public final class GroupCallIconView extends FrameLayout implements ResourceHost {
    public static final int ICON_SIZE = com.mimezo.support.DensityUtils.dpToPxInt(40);
    public static final int ICON_MARGIN = com.mimezo.support.DensityUtils.dpToPxInt(8);
    public static final int AVATAR_SIZE = com.mimezo.support.DensityUtils.dpToPxInt(40);
    public final Theme resourcesProvider;

    public GroupCallIconView(Activity context, Theme resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Theme getTheme() {
        return this.resourcesProvider;
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
