/*
 * Models the field-less timezone-list variant as a single shared instance. writeBody emits nothing
 * and read returns INSTANCE without consuming input, so getSize is 4. The create and partial
 * methods delegate to Serializer with this factory and cast the result back.
 */
package com.mimezo.api;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class TimezonesListNotModified implements TimezonesList, BareFactory {
    public static final TimezonesListNotModified INSTANCE = new TimezonesListNotModified();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        // There are no fields to read, so the stream position does not move.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1761146676;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any instance equals any other, consistent with the fixed hashCode.
        return this == obj || (obj instanceof TimezonesListNotModified);
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        // The cast assumes Serializer.deserialize returns this class; anything else throws
        // ClassCastException.
        return (TimezonesListNotModified) Serializer.deserialize(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (TimezonesListNotModified) Serializer.deserializePartial(this, i, tlStream);
    }

    @Override
    public final int hashCode() {
        return 1299845117;
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (TimezonesListNotModified) Serializer.deserializePartial(this, i, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "TimezonesListNotModified";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
