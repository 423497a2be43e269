/*
 * Dialog button handler for a GroupCallFragment, which ignores the dialog and button index it
 * receives. Kind 0 acts only when the manager's state is an active CallInstance. It then sends a
 * DiscardGroupCall request with the call data, handled by ManagerRequestCallback kind 0, and posts
 * ManagerRunnable kind 1 after 200ms. Any other kind calls leaveCall(true) on the manager.
 */
package com.mimezo.groupcall5;

import android.content.DialogInterface;

import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.groupcall3.DiscardGroupCall;
import com.mimezo.groupcall4.CallInstance;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.ManagerRequestCallback;
import com.mimezo.groupcall4.ManagerRunnable;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GroupCallFragment owner;

    public DialogClickListener(GroupCallFragment owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        GroupCallFragment groupCallFragment = this.owner;
        switch (i2) {
            case 0:
                {
                    GroupCallManager manager = groupCallFragment.groupCallManager;
                    boolean logsEnabled = BuildVars.LOGS_ENABLED;
                    // When the call is not active, kind 0 sends nothing and schedules nothing.
                    if (manager.callState instanceof CallInstance) {
                        ConnectionsManager.getInstance(manager.account).sendRequest(new DiscardGroupCall(manager.callData), new ManagerRequestCallback(manager, 0), 0);
                        // The delayed runnable is posted right after sending, so it runs after
                        // 200ms whatever the request's outcome.
                        AppUtils.postDelayed(new ManagerRunnable(manager, 1), 200L);
                    }
                    return;
                }
            default:
                groupCallFragment.groupCallManager.leaveCall(true);
                return;
        }
    }
}
