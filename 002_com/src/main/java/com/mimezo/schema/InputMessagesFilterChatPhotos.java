/*
 * Field-less singleton: getSize reports 4 and writeBody writes nothing. It also serves as its own
 * BareFactory, so read returns INSTANCE without consuming stream bytes. The create and
 * partial-read methods hand off to Serializer and cast the result back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputMessagesFilterChatPhotos implements Peer2, BareFactory {

    public static final InputMessagesFilterChatPhotos INSTANCE = new InputMessagesFilterChatPhotos();

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return 975236280;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    public String toString() {
        return "InputMessagesFilterChatPhotos";
    }

    /**
     * All instances compare equal by type, so a constant hashCode stays consistent with equals.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof InputMessagesFilterChatPhotos);
    }

    public int hashCode() {
        return -1027576749;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean boxed) {
        // The cast throws ClassCastException if Serializer returns an object of another type.
        return (InputMessagesFilterChatPhotos) Serializer.deserialize(this, constructorId, stream, boxed);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputMessagesFilterChatPhotos) Serializer.deserializeBare(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputMessagesFilterChatPhotos) Serializer.deserializeBare(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
