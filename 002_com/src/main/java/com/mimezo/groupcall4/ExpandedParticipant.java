/*
 * Participant state variant that wraps one GroupCallParticipant as its expanded form.
 */
package com.mimezo.groupcall4;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.GroupCallParticipant;

public final class ExpandedParticipant implements ParticipantState {
    public final GroupCallParticipant participant;

    public ExpandedParticipant(GroupCallParticipant participant) {
        this.participant = participant;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandedParticipant)) {
            return false;
        }
        ExpandedParticipant expandedParticipant = (ExpandedParticipant) obj;
        return Intrinsics.areEqual(this.participant, expandedParticipant.participant);
    }

    public final int hashCode() {
        // Equality and hash both come from the wrapped participant, so wrappers of equal
        // participants behave as the same key in hash-based collections. The constructor accepts
        // null, but then hashCode throws.
        return this.participant.hashCode();
    }

    public final String toString() {
        return "Expanded(participant=" + this.participant + ")";
    }
}
