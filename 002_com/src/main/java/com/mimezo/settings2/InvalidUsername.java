/*
 * Pairs a rejected username with the UsernameStatus that explains the rejection, as an immutable
 * value object.
 */
package com.mimezo.settings2;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidUsername implements HasUsername {
	
    public final String username;
    public final UsernameStatus reason;

    public InvalidUsername(
            String username,
            UsernameStatus reason
    ) {
        this.username = username;
        this.reason = reason;
    }

    @Override
    public String getUsername() {
        return this.username;
    }

    /**
     * Equal only to another InvalidUsername whose username matches null-safely and whose reason is
     * the same reference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidUsername)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, ((InvalidUsername) obj).username)) {
            return false;
        }
        return this.reason == ((InvalidUsername) obj).reason;
    }

    public int hashCode() {
        int hash = this.username.hashCode();
        // 0x1F is 31, so username "a" (hash 97) gives 97*31 + reason hash = 3007 + that hash;
        // unlike equals, a null username or reason throws NullPointerException here.
        return (((hash * 0x1F) + this.reason.hashCode()));
    }

    public String toString() {
        return "Invalid(username=" + this.username + ", reason=" + this.reason + ')';
    }
}
