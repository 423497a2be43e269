package com.mimezo.tasks2;

import com.mimezo.clicks.AlertDialogBuilder;

public final class DialogAction implements Runnable {
    public final int kind;
    public final AlertDialogBuilder dialog;

    public DialogAction(AlertDialogBuilder alertDialogBuilder, int kind) {
        this.kind = kind;
        this.dialog = alertDialogBuilder;
    }

    @Override
    public final void run() {
        // 0 dismisses and logs failures. 1 clears dismissed before showing. 2 dismisses without a
        // catch. Any other kind shows only if not already showing, ignoring failures.
        switch (this.kind) {
            case 0:
                try {
                    this.dialog.dismiss();
                } catch (Exception e) {
                    Logger2.logError(e);
                }
                return;
            case 1:
                this.dialog.dismissed = false;
                this.dialog.show();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            default:
                AlertDialogBuilder alertDialogBuilder = this.dialog;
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
