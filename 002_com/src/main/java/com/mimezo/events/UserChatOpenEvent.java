/*
 * Records opening a chat with a user, keeping the user id and putting it under "user_id" in a
 * fresh properties object that getParams returns. It relies on ChatOpenEvent's no-argument
 * constructor, and equality and hashing depend on userId alone.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class UserChatOpenEvent extends ChatOpenEvent {
    public final AnalyticsProperties params;

    public final long userId;

    public UserChatOpenEvent(long userId) {
        this.userId = userId;
        AnalyticsProperties params = new AnalyticsProperties();
        params.put("user_id", Long.valueOf(userId));
        this.params = params;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UserChatOpenEvent)) {
            return false;
        }
        UserChatOpenEvent that = (UserChatOpenEvent) other;
        if (this.userId != that.userId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Same fold as Long.hashCode: userId 5 gives 5, and 1L << 32 gives 1.
        return (int) (this.userId ^ this.userId >>> 32);
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("UserChatOpenEvent(userId=").append(this.userId).append(')');
        return append.toString();
    }
}
