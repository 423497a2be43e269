/*
 * One of the PushKind constructors, with no fields and shared through INSTANCE.
 * Serializer.writeObject drives the write while writeBody adds nothing. Reading through this
 * BareFactory returns INSTANCE without consuming input. create and both partial readers pass the
 * call on to Serializer with this object as the factory.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatDeleteYou implements PushKind, BareFactory {
    public static final PushKindChatDeleteYou INSTANCE;
    public static final int CONSTRUCTOR_ID = -1799792267;

    public PushKindChatDeleteYou() {
        super();
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return "PushKindChatDeleteYou";
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getSize() {
        // Four bytes for the constructor ID; the body contributes none.
        return 0 + 4;
    }

    static {
        INSTANCE = new PushKindChatDeleteYou();
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returns the shared instance, so every decoded value is the same object and nothing is
        // read from the stream.
        return PushKindChatDeleteYou.INSTANCE;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean strict) {
        return Serializer.createObject(this, id, stream, strict);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return Serializer.readPartialObject(this, id, stream);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return Serializer.readPartialObject(this, id, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PushKindChatDeleteYou)) {
            return false;
        }

        // The type check alone decides equality, which is consistent with the constant hash
        // returned below.
        return true;
    }

    @Override
    public int hashCode() {
        return -1912511430;
    }
}
