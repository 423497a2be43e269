/*
 * Fieldless singleton that serves as both a message action and a report reason. Decoding goes
 * through Serializer with this instance as the factory, and read simply returns INSTANCE. Writing
 * produces an empty body, and the reported size stays at 4 bytes.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputReportReasonGeoIrrelevant implements MessageAction, BareFactory, ReportReason {
    /**
     * The one shared value; read hands it back instead of building new objects.
     */
    public static final InputReportReasonGeoIrrelevant INSTANCE = new InputReportReasonGeoIrrelevant();

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {
        
        // The body is empty: after the null check, no bytes are written.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return -606798099;
    }

    @Override
    public final boolean equals(Object other) {
        // Any instance of this class is equal to any other, regardless of identity.
        return this == other || other instanceof InputReportReasonGeoIrrelevant;
    }

    @Override
    public final int hashCode() {
        // Fixed hash matching the everything-is-equal rule in equals.
        return -330498391;
    }

    @Override
    public final String toString() {
        return "InputReportReasonGeoIrrelevant";
    }

    @Override 
    public final int getSize() {
        // All 4 bytes lie outside the body, since writeBody emits none.
        return 4;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isVector) {
        return (InputReportReasonGeoIrrelevant) Serializer.deserialize(this, constructorId, stream, isVector);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputReportReasonGeoIrrelevant) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // No fields to read, so the stream is left untouched apart from the null check.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (InputReportReasonGeoIrrelevant) Serializer.deserializePartial(this, id, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }
}
