/*
 * Models a schema object with no fields as one shared INSTANCE. Its body writes nothing, reading
 * it returns INSTANCE without touching the stream, and its size is just the four-byte constructor
 * ID. Writing, creation and partial reads go to Serializer with this object as the factory, and
 * each result is cast back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputPrivacyKeyPhoneCall implements PrivacyKeyType, BareFactory, ReportReason {
    public static final InputPrivacyKeyPhoneCall INSTANCE = new InputPrivacyKeyPhoneCall();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // No fields follow the constructor ID, so the stream is left untouched and the shared
        // instance is returned.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -88417185;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance of this class is equal because it holds no state, which keeps the
        // constant hashCode consistent with equals.
        return obj instanceof InputPrivacyKeyPhoneCall;
    }

    @Override
    public final int hashCode() {
        return -762099745;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast throws ClassCastException if Serializer hands back an object of another class.
        return (InputPrivacyKeyPhoneCall) Serializer.create(this, constructorId, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputPrivacyKeyPhoneCall) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputPrivacyKeyPhoneCall) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "InputPrivacyKeyPhoneCall";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
