/*
 * A TL constructor with no fields and one shared INSTANCE. It implements several marker and
 * discard-reason interfaces, so the same object can be used wherever any of them is expected. It
 * writes no body, and as a BareFactory its read returns INSTANCE. The remaining factory methods
 * delegate to Serializer with this object as the factory.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneCallDiscardReasonBusy implements MediaMarker, BareFactory, PhoneCallDiscardReason, TlPhoneCallDiscardReason {
    public static final PhoneCallDiscardReasonBusy INSTANCE;
    public static final int CONSTRUCTOR_ID = -84416311;

    public PhoneCallDiscardReasonBusy() {
        super();
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return "PhoneCallDiscardReasonBusy";
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getSize() {
        // The size counts only the 4-byte constructor ID, since the body is empty.
        return 0 + 4;
    }

    static {
        INSTANCE = new PhoneCallDiscardReasonBusy();
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is checked for null but left untouched, as the type has no fields to decode.
        return PhoneCallDiscardReasonBusy.INSTANCE;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean strict) {
        return Serializer.createObject(this, id, stream, strict);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return Serializer.readPartialObject(this, id, stream);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return Serializer.readPartialObject(this, id, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PhoneCallDiscardReasonBusy)) {
            return false;
        }

        // Any instance of this type equals any other, and the fixed hashCode honours that rule.
        return true;
    }

    @Override
    public int hashCode() {
        return 1240820771;
    }
}
