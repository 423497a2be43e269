/*
 * Wraps a single GroupCallParticipant as an action payload and serialises it by delegating to the
 * participant object. getSize, equals, hashCode and toString all reduce to that one field, so
 * changing the participant type or adding fields means updating every one of them.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionParticipantUnmute implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 FACTORY = new TlObjectFactory4(15);
    public GroupCallParticipant participant;

    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.participant, stream);
    }

    @Override
    public final int getConstructorId() {
        return -431740480;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (!(o instanceof ChannelAdminLogEventActionParticipantUnmute)) {
                b = false;
            }
            else if (!Intrinsics.areEqual(this.participant, ((ChannelAdminLogEventActionParticipantUnmute)o).participant)) {
                b = false;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // participant is dereferenced, so it must be set before hashing.
        return this.participant.hashCode();
    }

    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ChannelAdminLogEventActionParticipantUnmute(participant=");
        sb.append(this.participant);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        final GroupCallParticipant participant = this.participant;
        int size;
        if (participant != null) {
            size = participant.getSize();
        }
        else {
            size = 0;
        }
        // The fixed 4 bytes are added even when participant is null; a participant of size 20
        // gives 24.
        return 4 + size;
    }
}
