/*
 * Stateless marker value shared through INSTANCE, serializing to 4 bytes with an empty body. read
 * returns INSTANCE directly without consuming stream data, while create goes through
 * Serializer.createObject and the two partial hooks through Serializer.readObject, each cast to
 * this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PhoneCallDiscardReasonMissed implements MediaMarker, BareFactory, PhoneCallDiscardReason, TlPhoneCallDiscardReason {
    public static final PhoneCallDiscardReasonMissed INSTANCE = new PhoneCallDiscardReasonMissed();

    @Override
    public final int getConstructorId() {
        return -2048646399;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The stream is only checked for null; no bytes are taken from it because the type has no
        // fields.
        return INSTANCE;
    }

    public final String toString() {
        return "PhoneCallDiscardReasonMissed";
    }

    public final int hashCode() {
        // A constant hash fits equals, which treats every instance of the class as equal.
        return -1268311483;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PhoneCallDiscardReasonMissed);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        // The cast assumes Serializer.createObject hands back this type; anything else throws
        // ClassCastException.
        return (PhoneCallDiscardReasonMissed) Serializer.createObject(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (PhoneCallDiscardReasonMissed) Serializer.readObject(this, i, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (PhoneCallDiscardReasonMissed) Serializer.readObject(this, i, tlStream);
    }
}
