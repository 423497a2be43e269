/*
 * Value record of one username check: the username, its TaskRunner and a request id that starts at
 * 0 and can be changed later. Equality and hashing cover all three.
 */
package com.mimezo.settings2;

import com.mimezo.tl.helper.TaskRunner;
import com.mimezo.util.StringOutlines;

public final class UsernameCheck implements HasUsername {
    public final String username;
    public final TaskRunner checkingRunnable;
    /**
     * checkReqId is part of equals and hashCode. Changing it while the object is a key in a
     * hash-based set or map leaves the entry filed under its old hash.
     */
    public int checkReqId;

    public UsernameCheck(String username, TaskRunner checkingRunnable) {
        this.username = username;
        this.checkingRunnable = checkingRunnable;
        this.checkReqId = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UsernameCheck) {
                UsernameCheck usernameCheck = (UsernameCheck) obj;
                if (this.username.equals(usernameCheck.username) && this.checkingRunnable.equals(usernameCheck.checkingRunnable) && this.checkReqId == usernameCheck.checkReqId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // com.mimezo.settings2.HasUsername
    public final String getUsername() {
        return this.username;
    }

    @Override
    public final int hashCode() {
        int usernameHash = this.username.hashCode() * 31;
        // Combines as (username hash * 31 + runner hash) * 31 + checkReqId. The username and
        // checkingRunnable must be non-null, here and in equals.
        return (this.checkingRunnable.hashCode() + usernameHash) * 31 + this.checkReqId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Checking(username=");
        sb.append(this.username);
        sb.append(", checkingRunnable=");
        sb.append(this.checkingRunnable);
        sb.append(", checkReqId=");
        return StringOutlines.appendIntAndClose(sb, this.checkReqId, ')');
    }
}
