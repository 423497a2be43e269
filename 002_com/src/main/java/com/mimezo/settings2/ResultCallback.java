/*
 * Runnable that refreshes the dialogs of the fragment's account for kind 0, and otherwise shows an
 * ActionRunner for the fragment.
 */
package com.mimezo.settings2;

import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.tasks2.MessagesController;

public final class ResultCallback implements Runnable {
    public final int kind;
    public final SettingsFragment fragment;

    public ResultCallback(SettingsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MessagesController.getInstance(this.fragment.currentAccount).refreshDialogs(null);
                break;
            default:
                // The ActionRunner gets the fragment, false and null; only kind 0 skips it.
                ActionRunner.create(this.fragment, false, null).show();
                break;
        }
    }
}
