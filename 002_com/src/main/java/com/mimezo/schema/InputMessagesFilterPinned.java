/*
 * A constructor with no fields, exposed as one shared INSTANCE that implements Peer2 and can also
 * read itself back. Its wire form is just the constructor id that write adds through Serializer,
 * so writeBody writes nothing after checking its argument and getSize is 4. read skips the stream
 * and returns INSTANCE, while the create and partial paths delegate to Serializer and cast the
 * result.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputMessagesFilterPinned implements Peer2, BareFactory {
    public static final InputMessagesFilterPinned INSTANCE = new InputMessagesFilterPinned();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 464520273;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputMessagesFilterPinned)) return false;
        // Any two instances of this class are equal, which keeps the constant hashCode valid.
        return true;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean boxed) {
        return (InputMessagesFilterPinned) Serializer.deserialize(this, id, stream, boxed);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        // createPartial and readPartial both use deserializeStrict; only create takes the boxed
        // flag.
        return (InputMessagesFilterPinned) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public int hashCode() {
        return 722835250;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return (InputMessagesFilterPinned) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "InputMessagesFilterPinned";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
