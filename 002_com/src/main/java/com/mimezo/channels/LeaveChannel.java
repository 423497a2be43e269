/*
 * Builds a request that carries one channel object and reads its reply through TlReader.listReader
 * as an UpdateMarker2. The channel is null-checked in the constructor and the field is final. A
 * built request therefore always holds a non-null channel for writeBody, equals and hashCode.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveChannel implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(20);
    /**
     * Final, so the channel cannot be replaced or cleared after construction.
     */
    public final GroupCallBase channel;

    public LeaveChannel(GroupCallBase channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -130635115;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LeaveChannel)) {
            return false;
        }
        return Intrinsics.areEqual(this.channel, ((LeaveChannel) o).channel);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast to UpdateMarker2 throws ClassCastException for any other reply type.
        return (UpdateMarker2) Serializer.readTyped(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        return this.channel.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.channel;
        // The null branch cannot be taken for an instance built through the constructor, so the
        // size is always the channel's plus 4.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LeaveChannel(channel=");
        sb.append(this.channel);
        sb.append(')');
        return sb.toString();
    }
}
