/*
 * A unit of work run through execute, in one of two kinds fixed by the constructor used. Kind 0
 * fails a ConnectionTask's manager with a stored ConnectionResult2 when APIs are unavailable. Kind
 * 1 handles a SignInResponse. On full success it installs an account accessor, granted scopes and
 * session extras on the ClientManager and advances its state. Otherwise it either disconnects and
 * advances, or fails the manager with the relevant result. payload and owner hold different types
 * in the two kinds, so their casts depend on kind.
 */
package com.mimezo.connect;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.mimezo.ChatFragment.AccountAccessor;
import com.mimezo.ChatFragment.AccountAccessorProxy;
import com.mimezo.ChatFragment.Checks;
import com.mimezo.ChatFragment.ClientConfig2;
import com.mimezo.ChatFragment.ClientConstants;
import com.mimezo.OptionalPayload.ConnectionResult2;
import com.mimezo.signin.SignInResponse;

public final class ResolveTask extends TaskBase {
    /**
     * The first constructor sets 0 and the second sets 1, but execute treats any value other than
     * 0 as the sign-in case.
     */
    public final int kind;
    public final Object payload;
    public final Object owner;

    public ResolveTask(ConnectionTask task, TaskState state, ConnectionResult2 result) {
        super(state);
        kind = 0;
        this.owner = task;
        this.payload = result;
    }

    public ResolveTask(ClientManager manager, ClientManager client, SignInResponse response) {
        // The base class receives manager while payload holds client; WeakCallback passes the same
        // manager for both.
        super(manager);
        kind = 1;
        this.payload = client;
        this.owner = response;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                ((ConnectionTask) owner).holder.fail((ConnectionResult2) payload);
                break;
            default:
                ClientManager client = (ClientManager) payload;
                SignInResponse response = (SignInResponse) owner;
                // The response is handled only when hasStatus(0) returns true; otherwise it is
                // dropped without any change.
                if (client.hasStatus(0)) {
                    ConnectionResult2 result = response.result;

                    if (result.isSuccess()) {
                        ClientConfig2 config = response.config;
            
                        Checks.checkNotNull((Object) config);
            
                        ConnectionResult2 configResult = config.result;
            
                        // A successful sign-in is not enough. The nested account-resolution result
                        // must also succeed before the session is installed.
                        if (configResult.isSuccess()) {
                            client.hasResolved = true;
                            IBinder binder = config.binder;
                            AccountAccessor accessor;
                            if (binder == null) {
                                accessor = null;
                            } else {
                                int code = ClientConstants.code;
                                // A binder from this process yields the accessor itself, otherwise it is wrapped in a proxy
                                IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                                if (local instanceof AccountAccessor) {
                                    accessor = (AccountAccessor) local;
                                } else {
                                    accessor = new AccountAccessorProxy(binder,
                                            "com.google.android.gms.common.internal.IAccountAccessor", 3);
                                }
                            }
                            // A null binder leaves accessor null, and that null reaches
                            // checkNotNull before anything is stored.
                            Checks.checkNotNull((Object) accessor);
                            client.accountAccessor = accessor;
                            client.grantedScopes = config.grantedScopes;
                            client.sessionExtras = config.sessionExtras;
                            // updateState runs only after the accessor, scopes and extras are all
                            // set, so the next state sees the complete session.
                            client.updateState();
                        } else {
                            String valueOf = String.valueOf(configResult);
                            StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 48);
                            stringBuilder.append("Sign-in succeeded with resolve account failure: ");
                            stringBuilder.append(valueOf);
                            // Log.wtf is given a new Exception so a stack trace is recorded. The
                            // manager is then failed with the nested result, not the outer
                            // success.
                            Log.wtf("GACConnecting", stringBuilder.toString(), new Exception());
                            client.fail(configResult);
                        }
                    } else {
                        // A failed sign-in with no resolution is tolerated when hasPending is set:
                        // the client disconnects and updates its state instead of failing. A
                        // failure that has a resolution, or any failure without hasPending, fails
                        // the manager with the sign-in result.
                        if (client.hasPending && !result.hasResolution()) {
                            client.disconnect();
                            client.updateState();
                        } else {
                            client.fail(result);
                        }
                    }
                }
                break;
        }
    }
}
