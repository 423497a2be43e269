/*
 * Represents a TL object with no fields as one shared instance: read hands back INSTANCE without
 * consuming anything, write goes through Serializer.write, and writeBody adds nothing, so the
 * encoded form is only the 4-byte constructor id. Equality and hashing treat all instances alike,
 * in line with the class having no state.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionPinMessage implements InputPeerTypeMarker, BareFactory {
    public static final MessageActionPinMessage INSTANCE;

    static {
        INSTANCE = new MessageActionPinMessage();
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // Rejects a null stream and writes nothing, since no fields follow the constructor id.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData tlStream, boolean strict) {
        return (MessageActionPinMessage)Serializer.create(this, constructorId, tlStream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        return (MessageActionPinMessage)Serializer.createPartial(this, constructorId, tlStream);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageActionPinMessage)) {
            return false;
        }
        // Any instance of the class is equal, which matches the fixed hashCode.
        return true;
    }

    @Override
    public int getConstructorId() {
        return -1799538451;
    }

    @Override
    public int getSize() {
        return 4;
    }

    public final int hashCode() {
        return -1774226405;
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Returns the singleton rather than allocating, as there is no data to read.
        return INSTANCE;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData tlStream) {
        return (MessageActionPinMessage)Serializer.createPartial(this, constructorId, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    public final String toString() {
        return "MessageActionPinMessage";
    }
}
