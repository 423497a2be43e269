package com.mimezo.searchheader;

import android.widget.FrameLayout;

import com.mimezo.app.Context2;
import com.mimezo.chip.IconView;
import com.mimezo.clicks.Theme;

/**
 * Frame holding a single IconView built with the given theme, using default layout params.
 */
public final class MenuContainer extends FrameLayout {

    public final IconView iconView;

    public MenuContainer(Context2 context, Theme resourceHost) {

        super(context);

        this.iconView = new IconView(context, resourceHost);

        this.addView(iconView);
    }
}
