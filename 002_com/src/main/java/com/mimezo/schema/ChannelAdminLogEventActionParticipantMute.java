/*
 * Wraps a single GroupCallParticipant. writeBody hands the participant to Serializer.writeObject,
 * and equality and hashing use only that field. getSize adds 4 bytes to the participant's own
 * size.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class ChannelAdminLogEventActionParticipantMute implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 CREATOR;

    public GroupCallParticipant participant;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Hands the nested participant to Serializer.writeObject instead of calling its write
        // method directly.
        Serializer.writeObject(this.participant, tlStream);
    }

    @Override
    public int getConstructorId() {
        return -115071790;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof ChannelAdminLogEventActionParticipantMute) {
                final ChannelAdminLogEventActionParticipantMute channelAdminLogEventActionParticipantMute = (ChannelAdminLogEventActionParticipantMute)o;
                if (Intrinsics.areEqual(participant, channelAdminLogEventActionParticipantMute.participant)) {
                    return b;
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // Dereferences participant, so it must be non-null before hashing. equals and getSize both
        // accept null.
        return participant.hashCode();
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ChannelAdminLogEventActionParticipantMute(participant=");
        sb.append(participant);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // A null participant counts as 0 bytes, so the result is never below 4. A participant of
        // size 20 gives 24.
        final TlObject participant = this.participant;
        int v;
        if (participant != null) {
            v = participant.getSize();
        }
        else {
            v = 0;
        }
        return v + 4;
    }

    static {
        CREATOR = new TlObjectFactory4(12);
    }
}
