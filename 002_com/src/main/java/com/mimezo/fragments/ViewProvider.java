package com.mimezo.fragments;

import android.view.View;

/**
 * Interface should be implemented on a View provider
 */
public interface ViewProvider {
    /**
     * Returns the root view. ViewFragment calls this several times and expects the same instance
     * each time.
     */
    public View getView();
}
