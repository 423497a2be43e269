/*
 * An UpdateMarker2 value without fields that is also its own BareFactory. writeBody adds nothing,
 * so getSize is a fixed 4, and read ignores the stream and returns the shared INSTANCE. create,
 * createPartial and readPartial pass the work to Serializer helpers and cast the result to this
 * class. Any two instances are equal and share one constant hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UpdatesTooLong implements UpdateMarker2, BareFactory {
    public static final UpdatesTooLong INSTANCE = new UpdatesTooLong();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The value has no fields, so nothing is consumed from the stream.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -484987010;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatesTooLong)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        // The exception flag is forwarded unchanged; the cast throws ClassCastException if the
        // helper returns another class.
        return (UpdatesTooLong) Serializer.deserializeConstant(this, constructor, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (UpdatesTooLong) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public int hashCode() {
        // A constant is enough because equals treats every instance of the class as the same
        // value.
        return -1857749542;
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData stream) {
        return (UpdatesTooLong) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "UpdatesTooLong";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
