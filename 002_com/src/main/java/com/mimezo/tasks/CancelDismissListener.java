/*
 * Cancels a pending network request through ConnectionsManager.cancelRequest(..., true) when a
 * dialog is cancelled. The mode picks where the account and the request id come from. In modes 0,
 * 1, 2 and the default, value is the request id and data is an object that leads to the account.
 * In mode 3 the roles swap: value is the account and data is an int array holding the request id.
 */
package com.mimezo.tasks;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final int value;
    public final Object data;

    /**
     * Used for mode 3 only. The array is read at cancel time, so an id stored into slot 0 after
     * construction is the one cancelled.
     */
    public CancelDismissListener(int value, int[] data) {
        this.mode = 3;
        this.value = value;
        this.data = data;
    }
    public CancelDismissListener(Object data, int value, int mode) {
        this.mode = mode;
        this.data = data;
        this.value = value;
    }
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int mode = this.mode;
        int value = this.value;
        Object data = this.data;



        switch (mode) {
            case 0: {
                // Walks ProgressDialogTask.callback, then RequestCallback.parent, then
                // RequestRunner.host to reach the ProgressHost that holds the account.
                Object obj = ((RequestRunner) ((RequestCallback) ((ProgressDialogTask) data).callback).parent).host;
                int id = ((ProgressHost) obj).currentAccount;
                com.mimezo.tgnet.ConnectionsManager accounts = com.mimezo.tgnet.ConnectionsManager.getInstance(id);
                accounts.cancelRequest(value, true);
                return;
            }
            case 1: {
                int id = ((com.mimezo.settings2.PopupController) data).currentAccount;
                com.mimezo.tgnet.ConnectionsManager accounts = com.mimezo.tgnet.ConnectionsManager.getInstance(id);
                accounts.cancelRequest(value, true);
                return;
            }
            case 2: {
                int id = ((com.mimezo.chatui.EditBioFragment) data).currentAccount;
                com.mimezo.tgnet.ConnectionsManager accounts = com.mimezo.tgnet.ConnectionsManager.getInstance(id);
                accounts.cancelRequest(value, true);
                return;
            }
            case 3: {
                int[] requestIds = (int[]) data;
                com.mimezo.tgnet.ConnectionsManager.getInstance(value).cancelRequest(requestIds[0], true);
                return;
            }
            default:
                com.mimezo.chatui.OptionsSheet options = (com.mimezo.chatui.OptionsSheet) data;
                options.getAccounts().cancelRequest(value, true);
        }
    }
}
