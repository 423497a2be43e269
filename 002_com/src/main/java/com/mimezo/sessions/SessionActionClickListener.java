/*
 * Handles taps on the session detail screen's rows and its terminate button, chosen by the action
 * code given at construction. Codes 0 and 1 copy the session's ip or country through
 * SessionDetailsFragment.copyValue. Any other code opens a confirmation dialog whose two buttons
 * are wired to SessionTerminateDialogListener.
 */
package com.mimezo.sessions;

import android.view.View;

import android.app.Activity;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.messenger.R;
import com.mimezo.schema.Authorization;
import com.mimezo.support.Strings2;

public final class SessionActionClickListener implements View.OnClickListener {
    public final int action;
    public final SessionDetailsFragment screen;

    public SessionActionClickListener(SessionDetailsFragment sessionDetailsFragment, int i) {
        this.action = i;
        this.screen = sessionDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // SessionDetailsAdapter wires code 0 to the IP row, 1 to the country row and 2 to the
        // terminate button, but every code other than 0 and 1 lands in the dialog branch.
        switch (this.action) {
            case 0:
                SessionDetailsFragment screen = this.screen;
                SessionDetailsFragment.copyValue(screen, ((Authorization) screen.session).ip);
                return;
            case 1:
                SessionDetailsFragment screen2 = this.screen;
                SessionDetailsFragment.copyValue(screen2, ((Authorization) screen2.session).country);
                return;
            default:
                SessionDetailsFragment screen3 = this.screen;
                // The dialog is built on the parent activity of the screen's parent screen, so
                // that screen must be attached when the button is tapped.
                Activity parentActivity = ((SessionActivity) screen3.parentScreen).getParentActivity();
                AlertDialog alertDialogBuilder = new AlertDialog(0, parentActivity, null);
                alertDialogBuilder.title = Strings2.getString(R.string.AreYouSureSessionTitle);
                alertDialogBuilder.message = Strings2.getString(R.string.TerminateSessionText);
                alertDialogBuilder.positiveButtonText = Strings2.getString(R.string.Terminate);
                // The positive button gets code 0, which sends the reset request; the negative
                // button gets code 1, which only dismisses the screen.
                alertDialogBuilder.positiveButtonListener = new SessionTerminateDialogListener(screen3, 0);
                alertDialogBuilder.negativeButtonText = Strings2.getString(R.string.Cancel);
                alertDialogBuilder.negativeButtonListener = new SessionTerminateDialogListener(screen3, 1);
                alertDialogBuilder.show();
                return;
        }
    }
}
