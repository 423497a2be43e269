/*
 * Singleton marker with an empty body. writeBody only validates the stream argument, and getSize
 * counts just the 4-byte prefix. read returns the shared INSTANCE without consuming input. create,
 * createPartial and readPartial delegate to Serializer and cast back to this class. All instances
 * compare equal and hash to one constant, so using INSTANCE or a fresh object makes no difference
 * to equality.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl.TlParser;
import com.mimezo.tl2.TlSerializable;

public final class InputReportReasonViolence implements MessageAction, TlParser, ReportReason {
    public static final InputReportReasonViolence INSTANCE = new InputReportReasonViolence();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return 505595789;
    }

    @Override
    public TlSerializable read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes to read; the shared instance is returned so decoding allocates nothing.
        return INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputReportReasonViolence)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed because there is no state, which matches equals treating all instances as equal.
        return 600134057;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "InputReportReasonViolence";
    }

    @Override
    public TlSerializable create(int i, AbstractSerializedData stream, boolean z) {
        // The result of Serializer.deserialize must be of this class, or the cast throws
        // ClassCastException.
        return (InputReportReasonViolence) Serializer.deserialize(this, i, stream, z);
    }

    @Override
    public TlSerializable createPartial(int i, AbstractSerializedData stream) {
        // createPartial and readPartial share the same delegation to deserializePartial.
        return (InputReportReasonViolence) Serializer.deserializePartial(this, i, stream);
    }

    @Override
    public TlSerializable readPartial(int i, AbstractSerializedData stream) {
        return (InputReportReasonViolence) Serializer.deserializePartial(this, i, stream);
    }
}
