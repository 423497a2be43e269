/*
 * Runnable that asks the controller's delegate to update the dialog described by marker, always
 * with false as the second argument. Both branches of run() make the same call, so the kind does
 * not change the outcome.
 */
package com.mimezo.tasks2;

import com.mimezo.schema.UpdateMarker2;

public final class DialogActionTask implements Runnable {

    // Selects which branch of run() is executed.
    public final int kind;

    public final ChatController2 controller;

    public final UpdateMarker2 marker;

    public DialogActionTask(ChatController2 chatController2, UpdateMarker2 updateMarker2, int i) {
        this.kind = i;
        this.controller = chatController2;
        this.marker = updateMarker2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.getDelegate().updateDialog(this.marker, false);
                return;
            default:
                this.controller.getDelegate().updateDialog(this.marker, false);
                return;
        }
    }
}
