package com.mimezo.support;

/**
 * What a bar or sheet hands a selected item's position to, while the handler is enabled
 * (overlay.SwitchableAction is the one the screens build).
 */
public abstract class ItemSelectionHandler {

    public abstract boolean isEnabled();

    public abstract void onItemSelected(int position);
}
