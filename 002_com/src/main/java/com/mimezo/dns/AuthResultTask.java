/*
 * Delivers the outcome of one sent request to its callbacks, with a detour for the
 * VERIFICATION_REQUIRED error. On that error it posts a StoreRunnable for the account's store,
 * wrapping a ResultCallback that holds every send parameter, and stops; that callback later
 * resends the request or reports the error. For any other outcome it hands the result and error
 * straight to the callbacks.
 */
package com.mimezo.dns;

import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.media2.CallbackHub;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.CallbackDispatcher;
import com.mimezo.tasks.StoreRunnable;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ClientStore;
import com.mimezo.tl2.RpcError;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class AuthResultTask implements Runnable {
    public final ConnectionsManager accounts;
    public final CallbackDispatcher dispatcher;
    public final CallbackHub looper;
    public final int mode;
    public final int retry;
    public final int flags;
    public final boolean highPriority;
    /**
     * missedTime, rtt and observer are read only to feed onProbe, while dispatcher, looper, mode,
     * retry, flags and highPriority are used only to rebuild the send in ResultCallback.
     */
    public final long missedTime;
    public final long rtt;
    public final int observer;
    public final RpcError error;
    public final TlMethod request;
    public final DnsResultCallback callback;
    public final DnsProbeCallback callback2;
    public final TlObject result;

    public AuthResultTask(ConnectionsManager connection, RpcError error, TlMethod request, DnsResultCallback callback, DnsProbeCallback callback2, CallbackDispatcher dispatcher, CallbackHub looper, int mode, int retry, int flags, boolean highPriority, TlObject result, long missedTime, long rtt, int observer) {
        this.accounts = connection;
        this.error = error;
        this.request = request;
        this.callback = callback;
        this.callback2 = callback2;
        this.dispatcher = dispatcher;
        this.looper = looper;
        this.mode = mode;
        this.retry = retry;
        this.flags = flags;
        this.highPriority = highPriority;
        this.result = result;
        this.missedTime = missedTime;
        this.rtt = rtt;
        this.observer = observer;
    }

    @Override
    public final void run() {
        RpcError error = this.error;
        DnsResultCallback callback = this.callback;
        DnsProbeCallback callback2 = this.callback2;
        // Neither callback hears of this error here; the ResultCallback that is posted decides
        // later whether to resend the same request or report the error.
        if (error != null && error.message.equals("VERIFICATION_REQUIRED")) {
            ConnectionsManager accounts = this.accounts;
            int accountId = accounts.accountId;
            AppUtils.post(new StoreRunnable(ClientStore.instance.forAccount(accountId), 17, new ResultCallback(accounts, this.request, callback, callback2, this.dispatcher, this.looper, this.mode, this.retry, this.flags, this.highPriority, error)));
            return;
        }
        if (error != null && error.message.startsWith("INTEGRITY_CHECK_CLASSIC_")) {
            AppContext.instance.getClass();
        }
        long missed = this.missedTime;
        long roundTrip = this.rtt;
        int observerId = this.observer;
        // When both callbacks are set, onProbe runs before onResult; either may be null, and with
        // both null the result is dropped.
        if (callback != null) {
            if (callback2 != null) {
                callback2.onProbe(this.result, error, missed, roundTrip, observerId);
            }
            callback.onResult(this.result, error);
        } else if (callback2 != null) {
            callback2.onProbe(this.result, error, missed, roundTrip, observerId);
        }
    }
}
