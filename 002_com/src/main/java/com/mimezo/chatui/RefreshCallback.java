/*
 * Task that refreshes parts of a ProfileScreen, with mode choosing which part. Mode 0 rebinds the
 * list to the current user, then updates the status and footer views and stops the swipe layout.
 * Any other mode only redraws the chip, if one exists.
 */
package com.mimezo.chatui;

import com.mimezo.clicks.Task2;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks.ChipView;

public final class RefreshCallback implements Task2 {

    public final ProfileScreen owner;

    @Override
    public void execute() {
        // In mode 0 the last three calls run even when listView is null, so those views must be
        // set.
        switch (mode) {
            case 0: {
                final ProfileScreen p = owner;
                if (p.listView != null) {
                    final UserItem t2 = p.getController().getUser(p.userId);
                    // A missing user skips the rebind; the status, footer and swipe layout are still
                    // updated and stopped.
                    if (t2 != null) {
                        owner.adapter.bind(t2);
                        owner.listView.invalidate();
                    }
                }
                owner.statusView.update();
                owner.footerView.update();
                owner.swipeLayout.stop();
                break;
            }
            default: {
                final ChipView chipView = owner.chip;
                if (chipView != null) {
                    chipView.refreshAppearance();
                }
                break;
            }
        }
    }

    public RefreshCallback(final ProfileScreen p, final int mode) {
        this.mode = mode;
        owner = p;
    }

    /**
     * Selects the branch in execute; fixed at construction.
     */
    public final int mode;
}
