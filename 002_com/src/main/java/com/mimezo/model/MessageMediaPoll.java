/*
 * Mutable holder of a cached voter total; that count alone drives equals and hashCode, and
 * hashCode returns it unchanged, e.g. 12 voters hash to 12.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;

public final class MessageMediaPoll {
    public int totalVotersCached;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageMediaPoll)) return false;
        MessageMediaPoll that = (MessageMediaPoll) obj;
        return totalVotersCached == that.totalVotersCached;
    }

    @Override
    public int hashCode() {
        return totalVotersCached;
    }

    @NonNull
    @Override
    public String toString() {
        return "MessageMediaPollCustom(totalVotersCached=" + totalVotersCached + ")";
    }
}
