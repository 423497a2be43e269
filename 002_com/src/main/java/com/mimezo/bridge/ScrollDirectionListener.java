/*
 * Keeps the last scroll direction in a shared flag and calls the fragment's animateSheet only when
 * a new scroll event disagrees with that flag.
 */
package com.mimezo.bridge;

import android.view.View;

import com.mimezo.internal.BooleanRef;

/**
 * Tells the fragment whenever the page switches between scrolling down and scrolling up.
 */
public final class ScrollDirectionListener implements View.OnScrollChangeListener {
    public final BooleanRef scrollState;
    public final DiscoverFragment listener;

    public ScrollDirectionListener(BooleanRef scrollState, DiscoverFragment listener) {
        this.scrollState = scrollState;
        this.listener = listener;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: moving from 100 to 150 counts as downward (true), while an unchanged 150 to 150
        // counts as not downward, so it can flip the flag back.
        boolean z = scrollY > oldScrollY;
        BooleanRef ref = this.scrollState;
        if (z != ref.element) {
            ref.element = z;
            this.listener.animateSheet(z);
        }
    }
}
