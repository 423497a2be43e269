/*
 * Models a value without fields, held as the single shared INSTANCE, which is also the object that
 * reads it back. writeBody emits nothing and read returns INSTANCE, so the result of a read is
 * always that one instance and getSize is a constant 4. create, createPartial and readPartial pass
 * what they receive on to Serializer helpers and cast the result to this class.
 */
package com.mimezo.schema;

public final class InputReportReasonPersonalDetails implements com.mimezo.schema.MessageAction, com.mimezo.tl2.BareFactory, ReportReason {
    /**
     * Returned by read for every decode; equals checks only the class, so it matches any other
     * instance too.
     */
    public static final com.mimezo.schema.InputReportReasonPersonalDetails INSTANCE = new com.mimezo.schema.InputReportReasonPersonalDetails();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is consumed from the stream, since writeBody leaves the body empty.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1631091139;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // There are no fields, so any instance of this class is equal to any other.
        return obj instanceof com.mimezo.schema.InputReportReasonPersonalDetails;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean strict) {
        // The constructor id, stream and strict flag go to checkAndRead unchanged; the cast fails
        // with ClassCastException if the helper returns another type.
        return (InputReportReasonPersonalDetails) com.mimezo.tl.helper.Serializer.checkAndRead(this, constructorId, stream, strict);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (InputReportReasonPersonalDetails) com.mimezo.tl.helper.Serializer.readWithFactory(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        // Fixed so that every equal instance shares one hash.
        return 1977419028;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (InputReportReasonPersonalDetails) com.mimezo.tl.helper.Serializer.readWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputReportReasonPersonalDetails";
    }

    @Override
    public final int getSize() {
        // Just the 4 bytes counted for the object, because the body is empty.
        return 4;
    }
}
