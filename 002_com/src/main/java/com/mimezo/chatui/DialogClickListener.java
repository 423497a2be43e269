/*
 * Routes a dialog button click to a ConfirmHost: a listener built with type 0 calls
 * onConfirmClicked, and one built with any other type calls onCancelClicked, whichever button
 * index arrives.
 */
package com.mimezo.chatui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ConfirmHost host;

    public DialogClickListener(ConfirmHost host, int i) {
        this.type = i;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                this.host.onConfirmClicked();
                return;
            default:
                this.host.onCancelClicked();
                return;
        }
    }
}
