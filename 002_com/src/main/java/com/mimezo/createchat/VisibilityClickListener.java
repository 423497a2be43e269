/*
 * Handles clicks on a channel type row that switch visibility. Mode 0 chooses Public and any other
 * value chooses Private. Each click passes through the owner's shared throttle, then reports the
 * choice through the row's callback before updating the row itself.
 */
package com.mimezo.createchat;

import android.os.SystemClock;
import android.view.View;

import com.mimezo.tasks.ChannelTypeRow;
import com.mimezo.calls.ui.ChannelVisibilityCallback;
import com.mimezo.ui.widgets.DebounceContext;

public final class VisibilityClickListener implements View.OnClickListener {



    public final ChannelSettingsFragment owner;
    public final ChannelTypeRow row;

    public VisibilityClickListener(ChannelSettingsFragment owner, ChannelTypeRow row, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.row = row;
    }

    @Override
    public final void onClick( View view) {
        switch (mode) {
            case 0:
                DebounceContext debounce = owner.pendingRequests;

                long now = SystemClock.elapsedRealtime();
                long lastEmit = debounce.lastEmitMs.get();

                // A click is accepted only if intervalMs has passed since the last accepted click
                // and the compare-and-set succeeds. When two clicks race on the same lastEmit,
                // just one is accepted. The throttle is shared, so switching to Private right
                // after Public is also dropped.
                if (now - lastEmit >= debounce.intervalMs && debounce.lastEmitMs.compareAndSet(lastEmit, now)) {
                    ChannelTypeRow switchRow = row;

                    ((ChannelVisibilityCallback) switchRow.secondary).invoke(ChannelVisibility.Public);

                    switchRow.setMode(ChannelVisibility.Public);


                }
                return;

        }

        DebounceContext debounce = owner.pendingRequests;

        long now = SystemClock.elapsedRealtime();
        long lastEmit = debounce.lastEmitMs.get();

        if (now - lastEmit >= debounce.intervalMs && debounce.lastEmitMs.compareAndSet(lastEmit, now)) {
            ChannelTypeRow switchRow = row;


            ((ChannelVisibilityCallback) switchRow.secondary).invoke(ChannelVisibility.Private);
            switchRow.setMode(ChannelVisibility.Private);
        }

    }

    public final int mode;

}
