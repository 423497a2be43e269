/*
 * A singleton with no fields that implements several schema interfaces and also serves as its own
 * BareFactory. Reading returns the shared INSTANCE without touching the stream, and writeBody
 * writes nothing. Any two instances are equal, so the fixed hash code stays consistent with
 * equals.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class FilterArchived implements ReportReasonType, BareFactory, ReportReason, MessageAction {

    public static final FilterArchived INSTANCE = new FilterArchived();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 777640226;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterArchived)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (FilterArchived) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (FilterArchived) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 2114298737;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (FilterArchived) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "InputReportReasonPornography";
    }

    @Override
    public final int getSize() {
        // Only the fixed 4 bytes are counted, since writeBody adds no body bytes.
        return 4;
    }
}
