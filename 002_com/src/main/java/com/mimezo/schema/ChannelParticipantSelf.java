/*
 * Participant record with a request flag, two long ids and an int date, written after the
 * constructor id as int32, int64, int64, int32 in field order. Equality compares all four fields,
 * and hashCode folds them together with the usual multiplier of 31. The size is fixed at 28 bytes.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChannelParticipantSelf implements ChannelParticipant {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(7);
    public boolean viaRequest;
    public long userId;
    public long inviterId;
    public int date;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean travels as an int32, 1 for true and 0 for false.
        stream.writeInt32(this.viaRequest ? 1 : 0);
        stream.writeInt64(this.userId);
        stream.writeInt64(this.inviterId);
        stream.writeInt32(this.date);
    }

    @Override
    public final int getConstructorId() {
        return 900251559;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ChannelParticipantSelf)) {
            return false;
        }

        ChannelParticipantSelf channelParticipantSelf = (ChannelParticipantSelf) other;
        return (this.viaRequest == channelParticipantSelf.viaRequest) && (this.userId == channelParticipantSelf.userId) && (this.inviterId == channelParticipantSelf.inviterId) && (this.date == channelParticipantSelf.date);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and each long is
        // folded to an int by XORing its high and low halves, as Long.hashCode does.
        int hash = (this.viaRequest ? 1231 : 1237) * 31;
        return ((hash + (int) (this.userId ^ (this.userId >>> 32))) * 31 + (int) (this.inviterId ^ (this.inviterId >>> 32))) * 31 + this.date;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelParticipantSelf(viaRequest=");
        sb.append(this.viaRequest);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", inviterId=");
        sb.append(this.inviterId);
        sb.append(", date=");
        return ToStringHelper.appendInt(sb, this.date, ')');
    }

    @Override
    public final int getSize() {
        // 4 (constructor id) + 4 (flag) + 8 + 8 + 4 = 28, fixed because no field has variable
        // length.
        return 28;
    }
}
