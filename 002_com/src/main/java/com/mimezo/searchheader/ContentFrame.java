/*
 * FrameLayout holding a single ChipView, built with the given activity and theme and added with
 * default layout parameters.
 */
package com.mimezo.searchheader;

import android.widget.FrameLayout;

import android.app.Activity;
import com.mimezo.chip.ChipView;
import com.mimezo.clicks.Theme;

public final class ContentFrame extends FrameLayout {

    public final ChipView chipView;

    public ContentFrame(Activity context, Theme resourceHost) {

        super(context);
        this.chipView = new ChipView(context, resourceHost);
        this.addView(chipView);
    }
}
