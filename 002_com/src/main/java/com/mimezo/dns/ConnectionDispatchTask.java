/*
 * Runs one of three account-level steps chosen by action: 0 fails the request identified by value
 * in native code, 1 gives value and the current connectivity flag to a ResultRunnable on
 * ByteUtils' executor, and any other action stores value as the account state.
 */
package com.mimezo.dns;

import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.tasks2.ResultRunnable;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;

public final class ConnectionDispatchTask implements Runnable {
    public final int action;
    public final ConnectionsManager accounts;
    public final int value;

    public ConnectionDispatchTask(ConnectionsManager accounts, int value, int action) {
        this.action = action;
        this.accounts = accounts;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ConnectionsManagerJni.nativeFailNotRunningRequest(this.accounts.accountId, this.value);
                return;
            case 1:
                ByteUtils.instance.execute(new ResultRunnable(this.accounts, this.value, AppContext.isConnected(), 2));
                return;
            default:
                // The field is written before the holder is called, so whatever setState triggers
                // on this thread already sees the new value.
                this.accounts.state = this.value;
                this.accounts.getStateHolder().setState(89);
                return;
        }
    }
}
