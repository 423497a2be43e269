/*
 * Admin-log action that wraps a single channel participant, serialized as the constructor id
 * followed by the participant object.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class ChannelAdminLogEventActionParticipantInvite implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 CREATOR = new TlObjectFactory4(9);
    public ChannelParticipant participant;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // participant must be non-null here and in hashCode, which both call it without a check;
        // equals and getSize tolerate null.
        this.participant.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -484690728;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            return !(obj instanceof ChannelAdminLogEventActionParticipantInvite) ? false : Intrinsics.areEqual(this.participant, ((ChannelAdminLogEventActionParticipantInvite) obj).participant);
        }
    }

    @Override
    public final int hashCode() {
        // The hash comes from the participant alone, matching equals, which compares only that
        // field.
        return this.participant.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionParticipantInvite(participant=" + this.participant + ")";
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.participant;
        // 4 bytes of constructor id plus the participant's own size, or just 4 when it is unset.
        return 4 + (tlObject != null ? tlObject.getSize() : 0);
    }
}
