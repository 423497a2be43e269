/*
 * Represents a protocol value with no fields as one shared instance. Its whole encoding is the
 * 4-byte constructor id, and every read hands back that same instance. Writing goes through
 * Serializer.writeBoxed with this object. The create and partial-read methods pass this object as
 * the factory to Serializer helpers and cast what they return, so decoding allocates nothing.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputPrivacyKeyProfilePhoto implements PrivacyKeyType, BareFactory, ReportReason {
    /**
     * The instance that read returns; the class keeps no state, so one object can serve every
     * decode.
     */
    public static final InputPrivacyKeyProfilePhoto INSTANCE = new InputPrivacyKeyProfilePhoto();

    @Override
    public int getConstructorId() {
        return 1461304012;
    }

    @Override
    public int getSize() {
        // Only the 4-byte constructor id, because the body is empty.
        return 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Nothing follows the constructor id, so the body writes nothing after the null check on
        // the stream.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // There are no fields to consume from the stream, so the shared instance is returned as
        // is.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        return (InputPrivacyKeyProfilePhoto) Serializer.deserializeChecked(this, constructorId, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputPrivacyKeyProfilePhoto) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputPrivacyKeyProfilePhoto) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public String toString() {
        return "InputPrivacyKeyProfilePhoto";
    }

    @Override
    public int hashCode() {
        // A fixed value, consistent with equals, which treats any instance of this class as equal.
        return 766581302;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InputPrivacyKeyProfilePhoto;
    }
}
