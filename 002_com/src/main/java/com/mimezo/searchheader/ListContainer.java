/*
 * FrameLayout holding one CheckView, built with the given activity and theme.
 */
package com.mimezo.searchheader;

import android.widget.FrameLayout;

import android.app.Activity;
import com.mimezo.clicks.Theme;
import com.mimezo.content.CheckView;

public final class ListContainer extends FrameLayout {

    public final CheckView list;

    public ListContainer(Activity context, Theme resourceHost) {

        super(context);

        this.list = new CheckView(context, resourceHost);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the check view fills the width and is as
        // tall as its content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        this.addView(list, layoutParams);
    }
}
