/*
 * Join stage that records the source id of a sent join payload while its response is awaited.
 * Equality and hash depend only on source.
 */
package com.mimezo.groupcall4;

public final class WaitingJoinResponsePayload implements JoinResponseSource {
    public final int source;

    public WaitingJoinResponsePayload(int source) {
        this.source = source;
    }

    @Override 
    public Integer getSource() {
        // Boxes the value on each call and never returns null.
        return Integer.valueOf(this.source);
    }

    public int hashCode() {
        // The source is itself the hash; for example, source 42 hashes to 42.
        return this.source;
    }

    public String toString() {
        return "WaitingJoinResponsePayload(source=" + this.source + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaitingJoinResponsePayload)) {
            return false;
        }
        WaitingJoinResponsePayload waitingJoinResponsePayload = (WaitingJoinResponsePayload) other;
        return this.source == waitingJoinResponsePayload.source;
    }
}
