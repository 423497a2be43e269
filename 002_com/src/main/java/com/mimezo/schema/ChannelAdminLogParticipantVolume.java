/*
 * Records a group call participant volume change in the admin log and holds one nested participant
 * object. Its body is only that participant, written through Serializer.write, so getSize adds the
 * participant's own size to 4 bytes for this object's constructor id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class ChannelAdminLogParticipantVolume implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 CODEC = new TlObjectFactory4(16);
    public GroupCallParticipant participant;

    @Override
    public final int getSize() {
        TlObject participant = this.participant;
        int size;
        // A null participant counts as 0 bytes, so getSize still works before the field is set.
        if (participant != null) {
            size = participant.getSize();
        } else {
            size = 0;
        }
        return size + 4;
    }

    @Override
    public final int getConstructorId() {
        return 1048537159;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Serializer.write(this.participant, tlStream);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelAdminLogParticipantVolume)) {
            return false;
        }
        ChannelAdminLogParticipantVolume other = (ChannelAdminLogParticipantVolume) o;
        if (!Intrinsics.areEqual(this.participant, other.participant)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which accepts null through areEqual, this throws NullPointerException
        // when participant is null.
        return this.participant.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionParticipantVolume(participant=" + this.participant + ")";
    }
}
