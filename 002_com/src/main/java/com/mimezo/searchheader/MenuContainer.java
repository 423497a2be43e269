/*
 * FrameLayout holding a single IconView, built with the given activity and theme and added with
 * default layout parameters.
 */
package com.mimezo.searchheader;

import android.widget.FrameLayout;

import android.app.Activity;
import com.mimezo.chip.IconView;
import com.mimezo.clicks.Theme;

public final class MenuContainer extends FrameLayout {

    public final IconView iconView;

    public MenuContainer(Activity context, Theme resourceHost) {

        super(context);

        this.iconView = new IconView(context, resourceHost);

        this.addView(iconView);
    }
}
