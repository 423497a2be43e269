/*
 * Mutable state for the private mode, compared field by field. It holds the exported invite, null
 * until set, and a loading flag.
 */
package com.mimezo.createchat;

import com.mimezo.schema.ChatInviteExported;
import kotlin.jvm.internal.Intrinsics;

public final class PrivateState {

    public ChatInviteExported invite = null;
    public boolean loading = false;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrivateState) {
                PrivateState state = (PrivateState) other;
                if (!Intrinsics.areEqual(this.invite, state.invite) || this.loading != state.loading) {
                    return false;
                }

            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        ChatInviteExported invite = this.invite;
        int loadingHash = 0;
        int inviteHash;
        if (invite == null) {
            inviteHash = 0;
        } else {
            inviteHash = invite.hashCode();
        }

        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        if (this.loading) {
            loadingHash = 1231;
        } else {
            loadingHash = 1237;
        }

        // Example: no invite and loading true give (0 * 31 + 1231) * 31 = 38161.
        return (inviteHash * 31 + loadingHash) * 31;
    }

    @Override
    public final String toString() {
        return "PrivateState(invite=" + (Object) this.invite + ", loading=" + this.loading + ", link=" + null + ')';
    }
}
