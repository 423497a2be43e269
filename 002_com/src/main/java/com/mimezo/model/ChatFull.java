/*
 * Mutable value holding an inviter id and an invite count, compared and hashed field by field.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;

public final class ChatFull {
    public long inviterId;
    public int invitesCount;

    public ChatFull() {}

    public void setInviterId(long inviterId) {
        this.inviterId = inviterId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChatFull)) return false;
        ChatFull other = (ChatFull) obj;
        if (inviterId != other.inviterId) return false;
        if (invitesCount != other.invitesCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, then mixes in the
        // count with 31; e.g. id 1 and 2 invites give 1*31+2 = 33.
        int result = (int) (inviterId ^ (inviterId >>> 32));
        result = 31 * result + invitesCount;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ChatFullCustom(" +
                "inviterId=" + inviterId + ", " +
                "invitesCount=" + invitesCount + ')';
    }
}
