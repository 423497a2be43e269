/*
 * A ValueChangeListener whose onChanged ignores every value it is given.
 */
package com.mimezo.ui.widgets;

import com.mimezo.listeners.ValueChangeListener;

public final class NoOpBooleanListener implements ValueChangeListener {
    @Override
    public void onChanged(boolean z) {
    }
}
