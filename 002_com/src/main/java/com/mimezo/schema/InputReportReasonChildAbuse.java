/*
 * A singleton with no fields that serves both as a value and as the factory that produces it.
 * Reading never consumes bytes and always yields INSTANCE. The serialized body is empty, leaving
 * only the 4 bytes that getSize reports.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputReportReasonChildAbuse implements ReportReasonType, BareFactory, ReportReason, MessageAction {

    public static final InputReportReasonChildAbuse INSTANCE;


    static {
        INSTANCE = new InputReportReasonChildAbuse();
    }


    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }


    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // All decoded copies resolve to this one shared object.
        return InputReportReasonChildAbuse.INSTANCE;
    }


    @Override
    public final int getConstructorId() {
        return -1376497949;
    }


    @Override
    public final boolean equals(final Object o) {
        // Equality is by class alone, so the constant returned by hashCode keeps equal objects
        // hashing alike.
        return this == o || o instanceof InputReportReasonChildAbuse;
    }


    @Override
    public final TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // Passes its int, stream and boolean arguments unchanged to Serializer.deserialize, with
        // this as the factory.
        return Serializer.deserialize(this, n, tlStream, b);
    }


    @Override
    public final TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return Serializer.deserializeDefault(this, n, tlStream);
    }


    @Override
    public final int hashCode() {
        return 512329112;
    }


    @Override
    public final TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return Serializer.deserializeDefault(this, n, tlStream);
    }


    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }


    @Override
    public final String toString() {
        // Returns the plain class name, since there are no fields to show.
        return "InputReportReasonChildAbuse";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
