/*
 * Event carrying a revoke flag, routed under one shared SimpleEventKey. Every receiver subscribed
 * with KEY gets each post, whether the flag is true or false.
 */
package com.mimezo.events2;

import com.mimezo.core4.ToStringHelper;

public final class OnSignUpApprove implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final boolean revoke;

    public OnSignUpApprove(boolean revoke) {
        this.revoke = revoke;
    }

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSignUpApprove)) {
            return false;
        }
        // Equal exactly when both events carry the same flag.
        return this.revoke == ((OnSignUpApprove) obj).revoke;
    }

    @Override
    public int hashCode() {
        if (this.revoke) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, which keeps
            // the hash consistent with equals.
            return 1231;
        }
        return 1237;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("OnSignUpApprove(revoke="), this.revoke, ')');
    }
}
