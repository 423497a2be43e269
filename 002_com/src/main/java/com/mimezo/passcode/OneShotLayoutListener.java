/*
 * Layout-change listener that runs only once. On the first layout pass it unregisters itself and
 * starts the placeholder view through activate(). For kinds 0 and 1 it also installs a
 * ViewClickListener of the same kind; kind 2 and any other value only activate. The adapter adds
 * it when the view is not laid out yet, so activation waits for that first layout.
 */
package com.mimezo.passcode;

import android.view.View;

import com.mimezo.content.PlaceholderView;

public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    
    public final int kind;
    public final PlaceholderView view;

    public OneShotLayoutListener(PlaceholderView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        PlaceholderView placeholderView;
        switch (this.kind) {
            case 0:
                // Unregistering before anything else makes this one-shot: later layout passes will
                // not start the animation again or stack extra click listeners.
                view.removeOnLayoutChangeListener(this);
                placeholderView = this.view;
                placeholderView.activate();
                placeholderView.setOnClickListener(new ViewClickListener(placeholderView, 0));
                return;
            case 1:
                view.removeOnLayoutChangeListener(this);
                placeholderView = this.view;
                placeholderView.activate();
                placeholderView.setOnClickListener(new ViewClickListener(placeholderView, 1));
                return;
            // Kind 2 and the default branch skip the click listener, so the animation is started
            // but taps don't restart it.
            case 2:
                view.removeOnLayoutChangeListener(this);
                this.view.activate();
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                this.view.activate();
                return;
        }
    }
}
