/*
 * Join request carrying an invite string, with equality, hash and text form all based on that
 * string.
 */
package com.mimezo.groupcall4;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class JoinRequestInvite implements JoinRequest {
    public final String invite;

    public JoinRequestInvite(String str) {
        // A null invite is rejected at construction, so equals, hashCode and toString can use the
        // field directly.
        Intrinsics.checkNotNullParameter(str, "invite");
        this.invite = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinRequestInvite)) {
            return false;
        }
        JoinRequestInvite joinRequestInvite = (JoinRequestInvite) obj;
        return Intrinsics.areEqual(this.invite, joinRequestInvite.invite);
    }

    public final int hashCode() {
        return this.invite.hashCode();
    }

    public final String toString() {
        return Serializer.appendStringAndChar(new StringBuilder("JoinRequestInvite(invite="), this.invite, ')');
    }
}
