/*
 * A stateless singleton type used as a Peer2 value. writeBody emits nothing after the constructor
 * ID, read returns INSTANCE, and create, createPartial and readPartial route through Serializer
 * and cast back to this class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputMessagesFilterPhotos implements Peer2, com.mimezo.tl2.BareFactory {
    /**
     * Returned by read so deserialization never allocates a new object of this type.
     */
    public static final InputMessagesFilterPhotos INSTANCE = new InputMessagesFilterPhotos();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only the stream's null check runs; nothing is consumed, matching the empty writeBody.
        return INSTANCE;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int unknownConstructorId, com.mimezo.tgnet.AbstractSerializedData buffer, boolean checkConstructorId) {
        // Serializer.deserializeChecked receives the constructor ID and the checkConstructorId
        // flag as given.
        return (InputMessagesFilterPhotos) Serializer.deserializeChecked(this, unknownConstructorId, buffer, checkConstructorId);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (InputMessagesFilterPhotos) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final int getConstructorId() {
        return -1777752804;
    }

    @Override
    public final int hashCode() {
        return 721947611;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputMessagesFilterPhotos)) {
            return false;
        }
        // Any two instances are equal, which is why hashCode can be a single constant.
        return true;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (InputMessagesFilterPhotos) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputMessagesFilterPhotos";
    }

    @Override
    public final int getSize() {
        // The whole size is the 4-byte constructor ID.
        return 4;
    }
}
