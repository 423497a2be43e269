/*
 * Builds a request that carries one channel object and writes it as that channel's own encoding.
 * getSize adds 4 bytes for the constructor id on top of the channel's size, and writeBody never
 * writes that id itself. The reply is decoded through Serializer with the shared list reader, so
 * the caller gets whatever TlObject that reader yields. Equality, hashing and toString depend only
 * on the channel field.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class DeleteChannel implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(28);

    public final com.mimezo.schema.GroupCallBase channel;

    public DeleteChannel(com.mimezo.schema.GroupCallBase channel) {
        this.channel = channel;
    }

    @Override
    public int getConstructorId() {
        return -1072619549;
    }

    @Override
    public void writeBody(AbstractSerializedData stream13) {
        channel.write(stream13);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream14) {
        // The reply type is not checked here; Serializer.deserialize with TlReader.listReader
        // decides what object comes back.
        return com.mimezo.tl.helper.Serializer.deserialize(com.mimezo.schema.TlReader.listReader, stream14);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteChannel)) {
            return false;
        }
        DeleteChannel other = (DeleteChannel) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return channel.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return "DeleteChannel(channel=" + channel + ")";
    }

    @Override
    public int getSize() {
        // A null channel counts as zero bytes, so such a request sizes to just the 4
        // constructor-id bytes; a 12-byte channel gives 16.
        TlObject channel = this.channel;
        int size;
        if (channel != null) {
            size = channel.getSize();
        } else {
            size = 0;
        }
        // constructor id
        size += 4;
        return size;
    }
}
