/*
 * Join request aimed at a chat, identified by an account id and an InputPeer, with value equality
 * over both.
 */
package com.mimezo.groupcall4;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputPeer;

public final class JoinRequestChat implements JoinRequest {
    public final int accountId;
    public final InputPeer inputPeer;

    public JoinRequestChat(int i, InputPeer inputPeer) {
        this.accountId = i;
        this.inputPeer = inputPeer;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinRequestChat)) {
            return false;
        }
        JoinRequestChat joinRequestChat = (JoinRequestChat) obj;
        return this.accountId == joinRequestChat.accountId && Intrinsics.areEqual(this.inputPeer, joinRequestChat.inputPeer);
    }

    public final int hashCode() {
        // Combines the fields as accountId * 31 + the peer hash. For example, account 2 and a peer
        // hash of 5 give 67.
        return this.inputPeer.hashCode() + (this.accountId * 31);
    }

    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("JoinRequestChat(account=").append(this.accountId).append(", inputPeer="), this.inputPeer, ')');
    }
}
