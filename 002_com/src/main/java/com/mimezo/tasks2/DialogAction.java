/*
 * Runnable that dismisses or shows one dialog, picking the operation by the kind given at
 * construction, so the operation can be posted to run later.
 */
package com.mimezo.tasks2;

import com.mimezo.ui.ActionBar.AlertDialog;

public final class DialogAction implements Runnable {
    public final int kind;
    public final AlertDialog dialog;

    public DialogAction(AlertDialog alertDialogBuilder, int kind) {
        this.kind = kind;
        this.dialog = alertDialogBuilder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 logs a failed dismiss, while kind 2 below lets the exception escape from
                // run.
                try {
                    this.dialog.dismiss();
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                return;
            case 1:
                // Clearing dismissed first keeps that flag in step with the show that follows.
                this.dialog.dismissed = false;
                this.dialog.show();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            default:
                AlertDialog alertDialogBuilder = this.dialog;
                // Other kinds show only a dialog that is not already showing, and drop any show
                // failure without logging it.
                if (!alertDialogBuilder.isShowing()) {
                    try {
                        alertDialogBuilder.show();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
        }
    }
}
