/*
 * Runnable for a JoinCallFragment whose kind picks the transition. Kind 0 restores the initial
 * mode. Kind 1 cancels the fragment's pending requests and closes it. Kind 2 shows a loading mode
 * and checks the invite again. Other kinds start joining: a chat request tries joinExisting and
 * then createOrJoin. An invite request sends CheckGroupCallInvite, whose outcome goes through
 * InviteCheckCallback to CallResponseHandler kind 4, and that handler switches mode with the
 * GroupCallInviteItem it receives.
 */
package com.mimezo.groupcall5;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.groupcall3.CheckGroupCallInvite;
import com.mimezo.groupcall4.JoinRequest;
import com.mimezo.groupcall4.JoinRequestChat;
import com.mimezo.groupcall4.JoinRequestInvite;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.screens.InviteCheckCallback;
import com.mimezo.messenger.BuildVars;

public final class StateTransitionRunnable implements Runnable {
    public final int kind;
    public final JoinCallFragment host;

    public StateTransitionRunnable(JoinCallFragment host2, int kind) {
        this.kind = kind;
        this.host = host2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    JoinCallFragment host = this.host;
                    host.setMode(host.getInitialMode());
                    return;
                }
            case 1:
                {
                    BaseFragment fragment = this.host;
                    // Requests tagged with this fragment's classGuid are cancelled before it
                    // finishes, so none of them complete for a closed fragment.
                    fragment.getController().cancelRequestsForGuid(fragment.classGuid);
                    fragment.finishFragment(true);
                    return;
                }
            case 2:
                {
                    JoinCallFragment host = this.host;
                    JoinRequest state = host.state;
                    // Kind 2 only works with invite requests. Any other state is just logged and
                    // the mode is left unchanged.
                    if (!(state instanceof JoinRequestInvite)) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(host).error("invalid state for " + state);
                        }
                    } else {
                        // Loading mode is set before the check starts, so the UI shows progress
                        // while it runs.
                        host.setMode(new LoadingMode(host, 0));
                        host.checkInvite(((JoinRequestInvite) state).invite);
                    }
                    return;
                }
            default:
                {
                    JoinCallFragment host = this.host;
                    JoinRequest state = host.state;
                    if (state instanceof JoinRequestChat) {
                        // createOrJoin runs only when joinExisting(null) returns false.
                        if (!host.joinExisting(null)) {
                            host.createOrJoin(null);
                        }
                    } else {
                        if (!(state instanceof JoinRequestInvite)) {
                            // Only chat and invite requests are expected here, and any other state
                            // throws.
                            throw new com.mimezo.a7.b(6);
                        }
                        String invite = ((JoinRequestInvite) state).invite;
                        CallResponseHandler handler = new CallResponseHandler(host, 4);
                        // The handler is wrapped in InviteCheckCallback and the request is sent
                        // through the fragment's controller.
                        host.getController().performRequest(new CheckGroupCallInvite(invite), new InviteCheckCallback(host, 7, handler), 10);
                    }
                    return;
                }
        }
    }
}
