/*
 * Models a type that carries no data, kept as one shared INSTANCE that also acts as its own
 * reader. Its body is empty and reading returns INSTANCE, so every decoded value is that same
 * object. The create, createPartial and readPartial methods pass their arguments to Serializer
 * helpers and cast the result back to this class.
 */
package com.mimezo.schema;

public final class InputMessagesFilterGeo implements com.mimezo.schema.Peer2, com.mimezo.tl2.BareFactory {
    /**
     * The shared instance that read returns; equals accepts any instance of the class, so a
     * separately built one still compares equal.
     */
    public static final com.mimezo.schema.InputMessagesFilterGeo INSTANCE = new com.mimezo.schema.InputMessagesFilterGeo();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read from the stream, because writeBody writes nothing.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -419271411;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances are equal, since the class has no fields; the constant hashCode below
        // agrees with this.
        return obj instanceof com.mimezo.schema.InputMessagesFilterGeo;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean strict) {
        // If the helper returns an object of some other class, the cast throws ClassCastException
        // rather than handing back the wrong type.
        return (InputMessagesFilterGeo) com.mimezo.tl.helper.Serializer.checkAndRead(this, constructorId, stream, strict);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (InputMessagesFilterGeo) com.mimezo.tl.helper.Serializer.readWithFactory(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        // A fixed hash, so that all equal instances hash the same.
        return 1312971319;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (InputMessagesFilterGeo) com.mimezo.tl.helper.Serializer.readWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputMessagesFilterGeo";
    }

    @Override
    public final int getSize() {
        // Only the 4 bytes counted for the object; the empty body adds nothing.
        return 4;
    }
}
