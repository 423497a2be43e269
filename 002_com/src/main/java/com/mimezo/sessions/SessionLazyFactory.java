/*
 * Builds one of two objects on demand. Code 0 creates a new SessionSettingsPage for the activity,
 * and any other code creates a FlickerDrawer from the activity's app_surface2 and app_surface5
 * theme colors. Each call to run returns a fresh instance.
 */
package com.mimezo.sessions;

import com.mimezo.callbacks2.Action;
import com.mimezo.effects.FlickerDrawer;

public final class SessionLazyFactory implements Action {
    public final int action;
    public final SessionActivity activity;

    public SessionLazyFactory(SessionActivity sessionActivity, int i) {
        this.action = i;
        this.activity = sessionActivity;
    }

    @Override
    public final Object run() {
        switch (this.action) {
            case 0:
                return new SessionSettingsPage(this.activity);
            default:
                SessionActivity sessionActivity = this.activity;
                return new FlickerDrawer(sessionActivity.getThemeColor("app_surface2"), sessionActivity.getThemeColor("app_surface5"));
        }
    }
}
