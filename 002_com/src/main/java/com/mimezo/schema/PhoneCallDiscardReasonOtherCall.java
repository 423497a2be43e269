/*
 * Stateless singleton whose whole encoding is its 4-byte constructor id. read hands back INSTANCE
 * without touching the stream, and equals accepts any instance of this class, which the constant
 * hashCode keeps consistent. The three BareFactory entry points delegate to Serializer with this
 * object as the reader and cast the result.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PhoneCallDiscardReasonOtherCall implements MediaMarker, BareFactory, PhoneCallDiscardReason, TlPhoneCallDiscardReason {
    public static final PhoneCallDiscardReasonOtherCall INSTANCE = new PhoneCallDiscardReasonOtherCall();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Only the null check runs, because this type has no body bytes.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are consumed, so the stream position is unchanged after reading.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1841401781;
    }

    @Override
    public boolean equals(Object other) {
        // Any second instance created elsewhere still compares equal to INSTANCE.
        return this == other || (other instanceof PhoneCallDiscardReasonOtherCall);
    }

    @Override
    public int hashCode() {
        return -331278940;
    }

    @Override
    public TlObject create(int i, AbstractSerializedData tlStream, boolean z) { return (PhoneCallDiscardReasonOtherCall)Serializer.readTagged(this, i, tlStream, z);}

    @Override
    public TlObject createPartial(int i, AbstractSerializedData tlStream) { return (PhoneCallDiscardReasonOtherCall)Serializer.readPartialObject(this, i, tlStream);}

    @Override
    public TlObject readPartial(int i, AbstractSerializedData tlStream) {return (PhoneCallDiscardReasonOtherCall)Serializer.readPartialObject(this, i, tlStream); }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "PhoneCallDiscardReasonOtherCall";
    }

    @Override
    public final int getSize() {
        // Constructor id only.
        return 4;
    }
}
