/*
 * Holds a username that passed validation; equality and hash depend only on the username string.
 */
package com.mimezo.settings2;

import kotlin.jvm.internal.Intrinsics;

public final class ValidUsername implements HasUsername {
	
    public final String username;

    public ValidUsername(String username) {
        this.username = username;
    }

    @Override
    public String getUsername() {
        return this.username;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidUsername)) {
            return false;
        }
        return Intrinsics.areEqual(this.username, ((ValidUsername) obj).username);
    }

    /**
     * equals is null-safe through areEqual, but this throws NullPointerException on a null
     * username; for example, "ab" hashes to 97*31+98 = 3105.
     */
    public int hashCode() {
        return this.username.hashCode();
    }

    public String toString() {
        return "Valid(username=" + this.username + ')';
    }
}
