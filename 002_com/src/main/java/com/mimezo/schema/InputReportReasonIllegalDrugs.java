/*
 * A report-reason marker with no data, shared as INSTANCE and usable as either of its two
 * interface types besides BareFactory. Serializing writes no body, getSize is fixed at 4, and
 * reading returns the singleton without consuming bytes. Equality is by class, not identity, and
 * the hash is a constant, so any extra instance still matches INSTANCE.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputReportReasonIllegalDrugs implements MessageAction, BareFactory, ReportReason {
    public static final InputReportReasonIllegalDrugs INSTANCE = new InputReportReasonIllegalDrugs();

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean validateConstructorId) {
        return Serializer.create(this, constructorId, stream, validateConstructorId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return 177124030;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing in the stream belongs to this value, so no read is made.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int getSize() {
        // A constant size, because there are no fields to measure.
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof InputReportReasonIllegalDrugs;
    }

    @Override
    public final int hashCode() {
        return -708759797;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputReportReasonIllegalDrugs";
    }
}
