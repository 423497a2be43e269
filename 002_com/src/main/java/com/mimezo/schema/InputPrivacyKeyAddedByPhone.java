/*
 * Fieldless singleton usable as a report reason or a privacy key. create, createPartial and
 * readPartial hand decoding to Serializer with this instance as the factory. read ignores the
 * stream contents and returns INSTANCE. The body is empty, so the size is a fixed 4 bytes.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputPrivacyKeyAddedByPhone implements ReportReason, BareFactory, PrivacyKeyType {
    /**
     * Shared instance; equals accepts any object of this class, so callers need not compare by
     * identity.
     */
    public static final InputPrivacyKeyAddedByPhone INSTANCE = new InputPrivacyKeyAddedByPhone();

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isVector) {
        return (InputPrivacyKeyAddedByPhone) Serializer.deserialize(this, constructorId, stream, isVector);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputPrivacyKeyAddedByPhone) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        
        Intrinsics.checkNotNullParameter(stream, "stream");
        
        // Nothing is consumed from the stream because the type has no fields; the stream is only
        // null-checked.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (InputPrivacyKeyAddedByPhone) Serializer.deserializePartial(this, id, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {
        
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return -786326563;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof InputPrivacyKeyAddedByPhone;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats every instance as equal.
        return -279991708;
    }

    @Override
    public final String toString() {
        return "InputPrivacyKeyAddedByPhone";
    }

    @Override 
    public final int getSize() {
        // writeBody writes nothing, so all 4 bytes counted here lie outside the body.
        return 4;
    }
}
