/*
 * A field-less singleton whose serialized form is just its constructor ID. read hands back
 * INSTANCE without reading, and the three factory methods delegate to Serializer and cast the
 * result to this class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputMediaEmpty implements InputMedia3, com.mimezo.tl2.BareFactory {
    /**
     * The single shared value that read returns.
     */
    public static final InputMediaEmpty INSTANCE = new InputMediaEmpty();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are consumed because writeBody emits none, so reading leaves the stream
        // untouched.
        return INSTANCE;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int unknownConstructorId, com.mimezo.tgnet.AbstractSerializedData buffer, boolean checkConstructorId) {
        // The checkConstructorId flag is passed through to Serializer.deserializeChecked
        // unchanged.
        return (InputMediaEmpty) Serializer.deserializeChecked(this, unknownConstructorId, buffer, checkConstructorId);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (InputMediaEmpty) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final int getConstructorId() {
        return -1771768449;
    }

    @Override
    public final int hashCode() {
        return -1960785505;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputMediaEmpty)) {
            return false;
        }
        // With no state to compare, class membership alone decides equality, consistent with the
        // constant hashCode.
        return true;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (InputMediaEmpty) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputMediaEmpty";
    }

    @Override
    public final int getSize() {
        // 4 bytes for the constructor ID and nothing else.
        return 4;
    }
}
