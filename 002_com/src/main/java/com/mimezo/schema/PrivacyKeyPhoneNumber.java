/*
 * Represents a schema value with no fields as one shared object. writeBody emits nothing, so the
 * serialized form is just the constructor id, and getSize reports those 4 bytes. read returns
 * INSTANCE without consuming input. The create and partial-read hooks hand this object to
 * Serializer as the factory and cast what comes back.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class PrivacyKeyPhoneNumber implements PhotoInputType, BareFactory {
    /**
     * Shared object that read returns; equals accepts any object of this class, so a separately
     * built one still compares equal.
     */
    public static final PrivacyKeyPhoneNumber INSTANCE = new PrivacyKeyPhoneNumber();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // No fields, so only the null check runs and no body bytes follow the constructor id.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Reaching this line means the types match, and all instances are interchangeable, which
        // fits the fixed hashCode.
        if (!(other instanceof PrivacyKeyPhoneNumber)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0xCFE2D98C;
    }

    @Override
    public String toString() {
        return "PrivacyKeyPhoneNumber";
    }

    @Override
    public int getConstructorId() {
        return 0xD19AE46D;
    }

    @Override
    public int getSize() {
        // The body is empty, so the 4 bytes of the constructor id are the whole size.
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast throws ClassCastException if Serializer produces an object of another class for
        // this factory.
        return (PrivacyKeyPhoneNumber) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PrivacyKeyPhoneNumber) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PrivacyKeyPhoneNumber) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
