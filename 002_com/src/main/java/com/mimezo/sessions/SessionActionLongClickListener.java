/*
 * Long-press counterpart for the IP and country rows: code 0 copies the session's ip, and any
 * other code copies its country.
 */
package com.mimezo.sessions;

import android.view.View;

import com.mimezo.schema.Authorization;

public final class SessionActionLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final SessionDetailsFragment screen;

    public SessionActionLongClickListener(SessionDetailsFragment sessionDetailsFragment, int i) {
        this.action = i;
        this.screen = sessionDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                SessionDetailsFragment screen = this.screen;
                SessionDetailsFragment.copyValue(screen, ((Authorization) screen.session).ip);
                break;
            default:
                SessionDetailsFragment screen2 = this.screen;
                SessionDetailsFragment.copyValue(screen2, ((Authorization) screen2.session).country);
                break;
        }
        // Returning true consumes the long press, so Android does not also deliver the row's click
        // after it.
        return true;
    }
}
