/*
 * Models a value with no fields, shared as one INSTANCE that also serves as its reader. Nothing is
 * written for the body and reading returns INSTANCE, so every decoded value is that one object and
 * getSize is a fixed 4 bytes. create, createPartial and readPartial hand their arguments to
 * Serializer helpers and cast the result to this class.
 */
package com.mimezo.schema;

public final class InputPrivacyKeyForwards implements com.mimezo.schema.ReportReason, com.mimezo.tl2.BareFactory, PrivacyKeyType {
    /**
     * The object read hands back on every call; because equals tests only the class, other
     * instances still compare equal to it.
     */
    public static final com.mimezo.schema.InputPrivacyKeyForwards INSTANCE = new com.mimezo.schema.InputPrivacyKeyForwards();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Consumes no bytes from the stream, which matches the empty writeBody.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1529000952;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields to compare, class membership alone decides equality.
        return obj instanceof com.mimezo.schema.InputPrivacyKeyForwards;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean strict) {
        // Passes the strict flag through unchanged; a result of another class makes the cast throw
        // ClassCastException.
        return (InputPrivacyKeyForwards) com.mimezo.tl.helper.Serializer.checkAndRead(this, constructorId, stream, strict);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (InputPrivacyKeyForwards) com.mimezo.tl.helper.Serializer.readWithFactory(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        // A constant hash, which keeps every equal instance on the same hash.
        return 907581691;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (InputPrivacyKeyForwards) com.mimezo.tl.helper.Serializer.readWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputPrivacyKeyForwards";
    }

    @Override
    public final int getSize() {
        // No body bytes, so only the fixed 4 bytes for the object are counted.
        return 4;
    }
}
