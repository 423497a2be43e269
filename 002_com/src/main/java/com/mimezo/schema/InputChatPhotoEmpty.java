/*
 * A stateless singleton with an empty body, so its wire form is only the constructor ID. read
 * returns INSTANCE without consuming bytes, and create, createPartial and readPartial delegate to
 * Serializer before casting back to this class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputChatPhotoEmpty implements InputMedia, com.mimezo.tl2.BareFactory {
    /**
     * The shared instance returned from read in place of a new object.
     */
    public static final InputChatPhotoEmpty INSTANCE = new InputChatPhotoEmpty();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read because there is no body; only the null check on the stream runs.
        return INSTANCE;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int unknownConstructorId, com.mimezo.tgnet.AbstractSerializedData buffer, boolean checkConstructorId) {
        // Passes the incoming constructor ID and the checkConstructorId flag to
        // Serializer.deserializeChecked.
        return (InputChatPhotoEmpty) Serializer.deserializeChecked(this, unknownConstructorId, buffer, checkConstructorId);
    }

    @Override
    public final int getConstructorId() {
        return 480546647;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputChatPhotoEmpty)) {
            return false;
        }
        // Every instance is equal to every other because there are no fields, so hashCode returns
        // a fixed value.
        return true;
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (InputChatPhotoEmpty) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final int hashCode() {
        return 9896585;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (InputChatPhotoEmpty) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputChatPhotoEmpty";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor ID, since writeBody writes nothing.
        return 4;
    }
}
