package com.mimezo.overlay;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.support.ItemSelectionHandler;

/**
 * A selection handler whose enabled flag is fixed at construction. The one-argument constructor
 * makes it enabled.
 */
public final class SwitchableAction extends ItemSelectionHandler {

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
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void onItemSelected(int position) {
        // The position is passed on unchanged.
        listener.extract(position);
    }
}
