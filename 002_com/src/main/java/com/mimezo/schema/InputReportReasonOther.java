/*
 * A stateless TL constructor represented by the one INSTANCE created in the static block. Its body
 * is empty. As a BareFactory it answers reads with that instance and never touches the stream. The
 * create and partial-read methods delegate to Serializer with this object as the factory.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputReportReasonOther implements MessageAction, BareFactory, ReportReason {
    public static final InputReportReasonOther INSTANCE;
    public static final int CONSTRUCTOR_ID = -1041980751;

    public InputReportReasonOther() {
        super();
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return "InputReportReasonOther";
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
    public int getSize() {
        // The body is empty, so the size is the 4-byte constructor ID alone.
        return 0 + 4;
    }

    static {
        INSTANCE = new InputReportReasonOther();
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is checked for null but not read, since there are no fields to decode.
        return InputReportReasonOther.INSTANCE;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean strict) {
        return Serializer.createObject(this, id, stream, strict);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return Serializer.readPartialObject(this, id, stream);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return Serializer.readPartialObject(this, id, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InputReportReasonOther)) {
            return false;
        }

        // Equality depends only on the type. The constant hash below keeps equals and hashCode
        // consistent, even for instances built with the public constructor.
        return true;
    }

    @Override
    public int hashCode() {
        return 1669996226;
    }
}
