/*
 * Stateless report-reason value that also acts as its own factory. Its body is empty, so getSize
 * reports only 4 bytes, and read returns the shared INSTANCE rather than a new object. create,
 * createPartial and readPartial hand this factory to Serializer and cast the result back to this
 * type.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputReportReasonCopyright implements MessageAction, BareFactory, ReportReason {
    /**
     * read returns this object instead of allocating, so every value decoded through read is this
     * same instance.
     */
    public static final InputReportReasonCopyright INSTANCE = new InputReportReasonCopyright();

    @Override
    public final int getConstructorId() {
        return -1685456582;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return "InputReportReasonCopyright";
    }

    @Override
    public final int hashCode() {
        // Fixed constant because the type carries no fields; every instance compares equal and so
        // must hash alike.
        return 249686649;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputReportReasonCopyright)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // There are no fields, so the body writes nothing after the null check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (InputReportReasonCopyright) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputReportReasonCopyright) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputReportReasonCopyright) Serializer.deserializeById(this, constructorId, stream);
    }
}
