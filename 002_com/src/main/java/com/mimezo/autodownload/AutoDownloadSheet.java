package com.mimezo.autodownload;

import android.content.Context;

import com.mimezo.callbacks2.TriFunction;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.BottomSheet;

/**
 * The sheet of one media type in a network's auto-download editor: its chat kinds, size and preload
 * switch; Save hands them to resultListener (the checked kinds, the size or null, the preload switch
 * or null).
 */
public final class AutoDownloadSheet extends BottomSheet {
    public final int type;
    public boolean swipeDismissEnabled = true;
    public boolean outsideDismissEnabled = true;
    public TriFunction resultListener;

    public AutoDownloadSheet(int type, Context context, Theme.ResourcesProvider resourcesProvider, boolean needFocus) {
        super(context, needFocus, resourcesProvider);
        this.type = type;
    }

    public Theme.ResourcesProvider getResourcesProvider() {
        return resourcesProvider;
    }

    @Override
    public boolean canDismissWithSwipe() {
        return swipeDismissEnabled;
    }

    @Override
    public boolean canDismissWithTouchOutside() {
        return outsideDismissEnabled;
    }
}
