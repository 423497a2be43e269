/*
 * Field-less singleton that serializes to just its 4-byte constructor id. With no body, read
 * returns INSTANCE without consuming bytes, and equals treats every instance of the class as
 * equal, which matches the fixed hashCode. The BareFactory methods pass this object as the reader
 * to Serializer helpers and cast the result back to this type.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputPrivacyKeyPhoneP2P implements ReportReason, BareFactory, PrivacyKeyType {
    public static final InputPrivacyKeyPhoneP2P INSTANCE = new InputPrivacyKeyPhoneP2P();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Nothing follows the constructor id, so the body is empty.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returning the shared INSTANCE keeps deserialized values identical to the constant.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -610373422;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof InputPrivacyKeyPhoneP2P);
    }

    @Override
    public int hashCode() {
        return -855856851;
    }

    @Override
    public TlObject create(int i, AbstractSerializedData tlStream, boolean z) { return (InputPrivacyKeyPhoneP2P) Serializer.readTagged(this, i, tlStream, z);}

    @Override
    public TlObject createPartial(int i, AbstractSerializedData tlStream) { return (InputPrivacyKeyPhoneP2P) Serializer.readPartialObject(this, i, tlStream);}

    @Override
    public TlObject readPartial(int i, AbstractSerializedData tlStream) { return (InputPrivacyKeyPhoneP2P) Serializer.readPartialObject(this, i, tlStream);}

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
    @Override
    public String toString() {
        return "InputPrivacyKeyPhoneP2P";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
