/*
 * Handles the two buttons of the terminate-session confirmation dialog. Code 0 sends a
 * ResetAuthorization request carrying the session's hash, with a ResultCallback that receives the
 * session, and then closes the detail screen. Any other code only closes it.
 */
package com.mimezo.sessions;

import android.content.DialogInterface;

import com.mimezo.account.ResetAuthorization;
import com.mimezo.binding.ViewBinding;
import com.mimezo.logging.Logger;
import com.mimezo.schema.Authorization;
import com.mimezo.tasks.ResultCallback;
import com.mimezo.messenger.BuildVars;

public final class SessionTerminateDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SessionDetailsFragment screen;

    public SessionTerminateDialogListener(SessionDetailsFragment sessionDetailsFragment, int i) {
        this.action = i;
        this.screen = sessionDetailsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                SessionDetailsFragment screen = this.screen;
                ViewBinding binding = (ViewBinding) screen.binding;
                Authorization session = (Authorization) screen.session;
                // The activity is read from the binding's owner, and its connection both sends the
                // request and registers the returned id.
                SessionActivity activity = (SessionActivity) binding.owner;
                if (BuildVars.LOGS_ENABLED) {
                    Logger.of(activity).debug("start reset authorization");
                }
                // send the reset request and tie it to the screen's lifetime
                int requestId = activity.getConnection().sendRequest(new ResetAuthorization(session.hash), new ResultCallback(activity, 17, session), 0);
                activity.getConnection().bindRequestToGuid(requestId, activity.guid);
                // The screen is dismissed right after sending, without waiting for the reply; the
                // result is left to the ResultCallback.
                screen.dismiss();
                return;
            default:
                this.screen.dismiss();
                return;
        }
    }
}
