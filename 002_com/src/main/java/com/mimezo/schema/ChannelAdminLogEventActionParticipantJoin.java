/*
 * Stands for a TL constructor with no fields, kept as a single INSTANCE that is also its own bare
 * factory. writeBody emits nothing and read returns INSTANCE without reading. create,
 * createPartial and readPartial give this object to Serializer and cast what comes back. Because
 * all instances are interchangeable, equals checks only the class and hashCode returns a constant.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class ChannelAdminLogEventActionParticipantJoin implements ChannelAdminLogEventAction, BareFactory {
    public static final ChannelAdminLogEventActionParticipantJoin INSTANCE = new ChannelAdminLogEventActionParticipantJoin();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // With an empty body there is nothing to consume, so the stream position is left as it
        // was.
        return ChannelAdminLogEventActionParticipantJoin.INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 405815507;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChannelAdminLogEventActionParticipantJoin)) {
            return false;
        }
        // Class membership alone decides equality, since there are no fields to compare.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean constructorPeeked) {
        // The constructorPeeked flag passes through untouched. The cast throws ClassCastException
        // if Serializer returns an object of another class.
        return (ChannelAdminLogEventActionParticipantJoin)Serializer.create(this, constructorId, stream, constructorPeeked);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // Same Serializer call as readPartial below, so the two methods behave identically.
        return (ChannelAdminLogEventActionParticipantJoin)Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return -1195725679;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (ChannelAdminLogEventActionParticipantJoin)Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionParticipantJoin";
    }

    @Override
    public final int getSize() {
        // Just the 4 bytes matching the int constructor ID, since the body adds nothing.
        return 4;
    }
}
