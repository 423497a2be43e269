/*
 * Receives sign-in responses for a ClientManager held only through a WeakReference, so this
 * callback does not keep the manager reachable. Each response is posted to the manager's handler
 * as message 1, wrapped in a kind 1 ResolveTask. If the manager has already been collected, the
 * response is dropped.
 */
package com.mimezo.connect;

import com.mimezo.signin.CallbackStub;
import com.mimezo.signin.SignInResponse;

import java.lang.ref.WeakReference;

public final class WeakCallback extends CallbackStub {
    public final WeakReference listenerRef;

    public WeakCallback(ClientManager listener) {
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public final void onSignInResponse(SignInResponse response) {
        ClientManager manager = (ClientManager)this.listenerRef.get();
        if (manager == null) {
            return;
        }
        ManagerState state = manager.state;
        final ResolveTask task = new ResolveTask(manager, manager, response);
        state.handler.sendMessage(state.handler.obtainMessage(1, (Object)task));
    }
}
