/*
 * Carries sign-in and connection events from an ApiClient back to a SignInHelper and a handler.
 * Sign-in responses are not handled on the calling thread; they are posted to the handler inside a
 * HandlerTask. onConnected gives this object to the client, and connection failures and
 * suspensions go to signInHelper. The client and signInHelper fields are not final and are read
 * without null checks, so both must be assigned before any of these callbacks runs.
 */
package com.mimezo.connect;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.mimezo.OptionalPayload.ConnectionResult2;
import com.mimezo.OptionalPayloadImpl.ConnectionCallbacks2;
import com.mimezo.OptionalPayloadImpl.ConnectionFailedListener;
import com.mimezo.component.AnimationComponent;
import com.mimezo.defaults.DefaultFactories;
import com.mimezo.factory.ClientFactory;
import com.mimezo.handler.CallbackHandler;
import com.mimezo.signin.ApiClient;
import com.mimezo.signin.CallbackStub;
import com.mimezo.signin.SignInResponse;

import java.util.Set;

public final class ClientCallbacks extends CallbackStub implements ConnectionCallbacks2,
        ConnectionFailedListener {
    public static final ClientFactory DEFAULT_FACTORY;
    public final Context context;
    public ApiClient client;
    public final Handler handler;
    public final AnimationComponent clientSettings;
    public final Set scopes;
    public final ClientFactory factory;
    public SignInHelper signInHelper;

    public ClientCallbacks(Context context, CallbackHandler handler, AnimationComponent clientSettings) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        this.scopes = (Set) clientSettings.clientKeys;
        this.factory = DEFAULT_FACTORY;
    }

    @Override
	public final void onSignInResponse(final SignInResponse signInResponse) {
		// Posting the response defers its handling to the handler's thread, so this method returns
		// without touching connection state.
		this.handler.post(new HandlerTask(this, signInResponse, 2));
	}

    @Override
    public final void onConnected(final Bundle bundle) {
        this.client.attachCallbacks(this);
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult2 connectionResult2) {
        this.signInHelper.handleFailure(connectionResult2);
    }

    @Override
    public final void onConnectionSuspended(final int n) {
        final SignInHelper signInHelper = this.signInHelper;
        // The current connection is looked up in the helper's owner map under the helper's key. If
        // there is no entry, the suspension is ignored.
        final ClientConnection connection = (ClientConnection) signInHelper.owner.entries.get(signInHelper.key);
        if (connection != null) {
            // A connection already marked released is failed with a ConnectionResult2 of code 17
            // instead of being notified of the suspension.
            if (connection.released) {
                connection.fail(new ConnectionResult2(17, null, null));
            }
            else {
                connection.onConnectionSuspended(n);
            }
        }
    }

    static {
        // Every instance uses this shared default factory, since the constructor takes no factory
        // argument.
        DEFAULT_FACTORY = DefaultFactories.DEFAULT;
    }
}
