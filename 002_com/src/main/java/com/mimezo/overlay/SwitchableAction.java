package com.mimezo.overlay;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.ui.ActionBar.ActionBar;

/**
 * A bar's item-click handler whose enabled flag (may the menu open) is fixed at construction. The
 * one-argument constructor makes it enabled.
 */
public final class SwitchableAction extends ActionBar.ActionBarMenuOnItemClick {

    public final boolean enabled;
    public final Extractor listener;

    public SwitchableAction( Extractor listener) {
        this.enabled = true;
        this.listener = listener;
    }

    public SwitchableAction(boolean enabled,  Extractor listener) {
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public final boolean canOpenMenu() {
        return enabled;
    }

    @Override
    public final void onItemClick(int position) {
        // The position is passed on unchanged.
        listener.extract(position);
    }
}
