/*
 * Holds one admin-log entry: event id, date, acting user id and an action. write hands the object
 * to Serializer.serialize, while writeBody emits the fixed fields and then delegates to the nested
 * action's own write. getSize must agree with the bytes writeBody emits, so a change to field
 * order or types means updating both.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEvent implements TlSerializable, TlObject {
    public static final ObjectCodec CREATOR = new ObjectCodec(22);
    public int date;
    public long eventId;
    public ChannelAdminLogEventAction action;
    public long userId;

    @Override
    public final int getConstructorId() {
        return 531458253;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The wire order is eventId, date, userId, action, which differs from declaration order;
        // equals, hashCode and toString all follow this same sequence.
        stream.writeInt64(this.eventId);
        stream.writeInt32(this.date);
        stream.writeInt64(this.userId);
        // action is dereferenced without a check, so it must be set before writing, even though
        // getSize tolerates a null action.
        this.action.write(stream);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChannelAdminLogEvent)) return false;
        ChannelAdminLogEvent channelAdminLogEvent = (ChannelAdminLogEvent) obj;
        if (this.eventId != channelAdminLogEvent.eventId) return false;
        if (this.date != channelAdminLogEvent.date) return false;
        if (this.userId != channelAdminLogEvent.userId) return false;
        return Intrinsics.areEqual(this.action, channelAdminLogEvent.action);
    }

    @Override
    public final int hashCode() {
        long j = this.eventId;
        // Each long is folded to an int by XORing its high and low 32 bits, and the fields are
        // then mixed with the multiplier 31.
        int i = (((((int)(j ^ (j >>> 32))) * 31 + this.date) * 31) + ((int)(this.userId ^ (this.userId >>> 32)))) * 31;
        return this.action.hashCode() + i;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEvent(id=" + this.eventId + ", date=" + this.date + ", userId=" + this.userId + ", action=" + this.action + ')';
    }

    @Override
    public final int getSize() {
        ChannelAdminLogEventAction channelAdminLogEventAction = this.action;
        // The fixed 24 is eventId, date and userId (8+4+8 = 20) plus 4 more, the same 4 that the
        // empty InputNotifyUsers reports; a null action adds nothing.
        return 24 + (channelAdminLogEventAction != null ? channelAdminLogEventAction.getSize() + 0 : 0);
    }
}
