/*
 * Turns a network reply into a PasswordUpdateTask posted with AppUtils.post, so the
 * PasswordFragment handles the result there rather than inside this callback. The kinds map
 * inversely: kind 0 posts task kind 1, and any other kind posts task kind 0, which also clears
 * tempToken.
 */
package com.mimezo.auth;

import com.mimezo.dns.DnsResultCallback;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.support.AppUtils;
import com.mimezo.tl2.RpcError;

public final class ResultCallback implements DnsResultCallback {
    public final int kind;
    public final PasswordFragment owner;

    public ResultCallback(PasswordFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object response, RpcError error) {
        int kind = this.kind;
        // A response of another type throws ClassCastException. A null response passes the cast
        // and ends in showError, because null is not BoolTrue.
        ObjectBaseA result = (ObjectBaseA) response;

        switch (kind) {
            case 0: {
                AppUtils.post(new PasswordUpdateTask(result, this.owner, error, 1));
                return;
            }
            default: {
                AppUtils.post(new PasswordUpdateTask(result, this.owner, error, 0));
                return;
            }
        }
    }
}
