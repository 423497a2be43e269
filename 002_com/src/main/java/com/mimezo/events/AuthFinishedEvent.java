/*
 * Describes the "auth_finished" analytics action with one flag telling whether the user is new.
 * The flag is kept as a field and copied under "isNewUser" into the properties that getParams
 * returns, and equality and hashing depend on that flag alone.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;

public final class AuthFinishedEvent extends Action {
    public final AnalyticsProperties params;

    public final boolean isNewUser;

    public AuthFinishedEvent(boolean isNewUser) {
        super("auth_finished");
        this.isNewUser = isNewUser;
        AnalyticsProperties params = new AnalyticsProperties();
        params.put("isNewUser", isNewUser);
        this.params = params;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AuthFinishedEvent)) {
            return false;
        }
        AuthFinishedEvent that = (AuthFinishedEvent) other;
        if (isNewUser != that.isNewUser) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // These are the numbers Boolean.hashCode gives, 1231 for true and 1237 for false, so
        // instances have only two possible hashes.
        return (isNewUser ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("AuthFinishedEvent(isNewUser=").append(isNewUser).append(')');
        return append.toString();
    }
}
