/*
 * Represents media that carries no data, so one shared INSTANCE stands for every value. writeBody
 * emits nothing, and read ignores the stream and returns INSTANCE. The create and partial-read
 * methods hand this object and the given id to Serializer, which drives the read, and then cast
 * its result. getSize counts only the 4-byte constructor id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMediaUnsupported implements MessageTypeMarker, TlMessageMedia, BareFactory {
    public static final MessageMediaUnsupported INSTANCE = new MessageMediaUnsupported();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Nothing is consumed from the stream because the body is empty. Returning the singleton
        // means every decoded value is INSTANCE itself.
        return INSTANCE;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (MessageMediaUnsupported) Serializer.readObject(this, id, tlStream, flag);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (MessageMediaUnsupported) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (MessageMediaUnsupported) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public int getConstructorId() {
        return -1618676578;
    }

    public String toString() {
        return "MessageMediaUnsupported";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MessageMediaUnsupported;
    }

    public int hashCode() {
        // A fixed hash fits equals, which treats every instance of this class as equal.
        return 1499087940;
    }
}
