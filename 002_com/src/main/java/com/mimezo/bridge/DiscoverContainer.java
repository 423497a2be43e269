/*
 * Frame layout whose toolbar and background behaviour depend on an integer kind fixed at
 * construction. Kind 0 supplies no toolbar config, kinds 1 and 2 report a hidden background, and
 * every other case defers to the base layout.
 */
package com.mimezo.bridge;

import android.content.Context;

import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.ToolbarConfig;
import com.mimezo.tasks.BaseFrameLayout;

public final class DiscoverContainer extends BaseFrameLayout {
    public final int kind;

    public DiscoverContainer(Context context, ActionBarLayout actionBarLayout, int i) {
        super(context, actionBarLayout);

        this.kind = i;
    }

    @Override
    public ToolbarConfig getToolbarConfig() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return super.getToolbarConfig();
        }
    }

    @Override
    public boolean isBackgroundVisible() {
        switch (this.kind) {
            case 1:
                return false;
            case 2:
                return false;
            default:
                return super.isBackgroundVisible();
        }
    }
}
