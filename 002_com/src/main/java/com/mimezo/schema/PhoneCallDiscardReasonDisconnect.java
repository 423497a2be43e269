/*
 * Represents the disconnect discard reason, a value with no fields, held as one shared INSTANCE.
 * read ignores the stream and returns INSTANCE. The create and partial-read methods delegate to
 * Serializer and cast the result to this class. writeBody writes nothing, so its wire form is only
 * the constructor id counted by getSize.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneCallDiscardReasonDisconnect implements TlPhoneCallDiscardReason, BareFactory, PhoneCallDiscardReason {

    public static final PhoneCallDiscardReasonDisconnect INSTANCE = new PhoneCallDiscardReasonDisconnect();

    @Override
    public String toString() {
        return "PhoneCallDiscardReasonDisconnect";
    }

    @Override
    public int getConstructorId() {
        return -527056480;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any instance of this class equals any other, which matches the constant hashCode because
        // there are no fields to compare.
        if (!(other instanceof PhoneCallDiscardReasonDisconnect)) return false;
        return true;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int hashCode() {
        return -940659898;
    }

    @Override
    public int getSize() {
        // Only the 4-byte constructor id; the body is empty.
        return 0 + 4;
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
    public TlObject create(int id, AbstractSerializedData stream, boolean stub) {
        // The cast throws ClassCastException if Serializer.create returns an object of another
        // type.
        return (PhoneCallDiscardReasonDisconnect) Serializer.create(this, id, stream, stub);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return (PhoneCallDiscardReasonDisconnect) Serializer.createPartial(this, id, stream);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        // Takes the same Serializer.createPartial path as createPartial, so both methods behave
        // alike.
        return (PhoneCallDiscardReasonDisconnect) Serializer.createPartial(this, id, stream);
    }
}
