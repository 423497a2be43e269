/*
 * Stateless payload type represented by one shared instance; its wire form is only the constructor
 * id, and any two instances of the class are equal.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputMessagesFilterVideo implements Peer2, BareFactory {
    public static final InputMessagesFilterVideo INSTANCE = new InputMessagesFilterVideo();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is not read: no fields follow the constructor id, so decoding yields the
        // shared INSTANCE.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1614803355;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            return !(obj instanceof InputMessagesFilterVideo) ? false : true;
        }
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isUnion) {
        // Generic decoding goes through Serializer with this instance supplied as the factory, and
        // the result is cast back to this type.
        return (InputMessagesFilterVideo) Serializer.createObject(this, constructorId, stream, isUnion);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputMessagesFilterVideo) Serializer.createObjectPartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        // Any fixed value meets the hashCode contract here, since equals makes all instances
        // equal.
        return -940982815;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Takes the same partial-decoding path as createPartial.
        return (InputMessagesFilterVideo) Serializer.createObjectPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputMessagesFilterVideo";
    }

    @Override
    public final int getSize() {
        // Four bytes: the constructor id followed by an empty body.
        return 4;
    }
}
