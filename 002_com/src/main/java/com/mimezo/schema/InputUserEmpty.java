/*
 * Models a field-free value kept as one shared INSTANCE, which also implements the reading side.
 * The body is empty, reading returns INSTANCE without touching the stream, and getSize is a fixed
 * 4 bytes. create, createPartial and readPartial delegate to Serializer helpers and cast what they
 * return to this class.
 */
package com.mimezo.schema;

public final class InputUserEmpty implements InputPaymentCredentialsBase, com.mimezo.tl2.BareFactory {
    /**
     * The object every read returns; equals goes by class alone, so other instances are equal to
     * it as well.
     */
    public static final com.mimezo.schema.InputUserEmpty INSTANCE = new com.mimezo.schema.InputUserEmpty();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are read, matching the body that writeBody leaves empty.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1182234929;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no state, belonging to the class is all equality checks.
        return obj instanceof com.mimezo.schema.InputUserEmpty;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean strict) {
        // A helper result of any other class makes this cast throw ClassCastException instead of
        // returning it.
        return (InputUserEmpty) com.mimezo.tl.helper.Serializer.checkAndRead(this, constructorId, stream, strict);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (InputUserEmpty) com.mimezo.tl.helper.Serializer.readWithFactory(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        // Constant, so all equal instances hash alike.
        return 1575741356;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (InputUserEmpty) com.mimezo.tl.helper.Serializer.readWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputUserEmpty";
    }

    @Override
    public final int getSize() {
        // Only the fixed 4 bytes for the object, as the body is empty.
        return 4;
    }
}
