/*
 * Callback that, given an int, saves one dialog of the owning controller with the stored folder,
 * silent flag, draft peer and date. It then tells the controller that dialogs changed.
 */
package com.mimezo.tasks2;

import com.mimezo.schema.Peer3;

public final class DialogUpdateCallback implements IntCallback {
    public final MessagesController owner;
    public final long dialogId;
    public final int folderId;
    public final boolean silent;
    public final Peer3 draft;
    public final long date;

    public DialogUpdateCallback(MessagesController owner, long dialogId, int folderId, boolean silent, Peer3 draft, long date) {
        this.owner = owner;
        this.dialogId = dialogId;
        this.folderId = folderId;
        this.silent = silent;
        this.draft = draft;
        this.date = date;
    }

    @Override
    public void accept(int value) {
        MessagesController controller = owner;
        long dialogId = this.dialogId;
        // Negative input is clamped to zero, so -3 is saved as 0 and 4 stays 4.
        int deficit = Math.max(0, value);
        boolean silent = this.silent;
        controller.saveDialog(dialogId, 2, this.folderId, deficit, silent, this.draft, this.date);
        controller.notifyDialogChanged(1);
    }
}
