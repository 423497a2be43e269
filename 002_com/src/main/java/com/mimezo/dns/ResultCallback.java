/*
 * Holds a request that drew a verification error, together with every send parameter, so it can be
 * finished from a yes/no answer. In a, true resends the request through sendWithRetry with the
 * stored parameters, and false reports the stored error with a null result.
 */
package com.mimezo.dns;

import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.media2.CallbackHub;
import com.mimezo.tasks.CallbackDispatcher;
import com.mimezo.tl2.RpcError;
import com.mimezo.tl2.TlMethod;

public final class ResultCallback implements com.mimezo.vn.l {
    public final ConnectionsManager accounts;
    public final CallbackDispatcher dispatcher;
    public final CallbackHub looper;
    public final int mode;
    public final int retry;
    public final int flags;
    public final boolean highPriority;
    public final RpcError error;
    public final TlMethod request;
    public final DnsResultCallback callback;
    public final DnsProbeCallback callback2;

    public ResultCallback(ConnectionsManager connection, TlMethod message, DnsResultCallback callback, DnsProbeCallback callback2, CallbackDispatcher dispatcher, CallbackHub looper, int mode, int retry, int flags, boolean highPriority, RpcError rpcError) {
        this.accounts = connection;
        this.request = message;
        this.callback = callback;
        this.callback2 = callback2;
        this.dispatcher = dispatcher;
        this.looper = looper;
        this.mode = mode;
        this.retry = retry;
        this.flags = flags;
        this.highPriority = highPriority;
        this.error = rpcError;
    }

    @Override
    public final Object a(Object obj) {
        // obj must be a Boolean; any other value fails the cast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ConnectionsManager accounts = this.accounts;
        accounts.getClass();
        DnsResultCallback callback = this.callback;
        if (booleanValue) {
            accounts.sendWithRetry(this.request, callback, this.callback2, this.dispatcher, this.looper, this.mode, this.retry, this.flags, this.highPriority);
        } else {
            // Only callback is told here; callback2 gets nothing in this branch.
            callback.onResult(null, this.error);
        }
        return com.mimezo.hn.n.a;
    }
}
