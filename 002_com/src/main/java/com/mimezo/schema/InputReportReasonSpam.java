/*
 * Holds a stateless schema value with one shared INSTANCE that serves as both the value and its
 * own factory. writeBody emits nothing and read returns INSTANCE, so the encoding is only the
 * four-byte constructor ID that getSize reports. Full and partial creation and writing go through
 * Serializer, with results cast to this class.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputReportReasonSpam implements ReportReasonType, BareFactory, ReportReason, MessageAction {
    public static final InputReportReasonSpam INSTANCE = new InputReportReasonSpam();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // The body is empty, so no bytes are consumed and every read yields the same object.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1490799288;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by class alone, matching the fixed hashCode below, so separately constructed
        // instances still compare equal.
        return obj instanceof InputReportReasonSpam;
    }

    @Override
    public final int hashCode() {
        return 1855101271;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (InputReportReasonSpam) Serializer.create(this, constructorId, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputReportReasonSpam) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputReportReasonSpam) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "InputReportReasonSpam";
    }

    @Override
    public final int getSize() {
        // The four bytes are the int constructor ID; the empty body adds nothing.
        return 4;
    }
}
