/*
 * A singleton type with no fields. Its body is empty, so it serializes to the constructor ID
 * alone, and read always hands back the shared INSTANCE. The create, createPartial and readPartial
 * factory methods route through Serializer helpers and cast the result back to this class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class ChatPhotoEmpty implements MessagesFilter, com.mimezo.tl2.BareFactory {
    /**
     * This shared instance is what read returns instead of building a new object.
     */
    public static final ChatPhotoEmpty INSTANCE = new ChatPhotoEmpty();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are consumed here because writeBody writes none, so the stream position is left
        // where the caller put it.
        return INSTANCE;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int unknownConstructorId, com.mimezo.tgnet.AbstractSerializedData buffer, boolean checkConstructorId) {
        return (ChatPhotoEmpty) Serializer.deserializeChecked(this, unknownConstructorId, buffer, checkConstructorId);
    }

    @Override
    public final int getConstructorId() {
        return 935395612;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatPhotoEmpty)) {
            return false;
        }
        // Any two instances are equal because there is no state to compare, which is why hashCode
        // can return a constant.
        return true;
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (ChatPhotoEmpty) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final int hashCode() {
        return -1896598585;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (ChatPhotoEmpty) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "ChatPhotoEmpty";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor ID; the empty body adds nothing.
        return 4;
    }
}
