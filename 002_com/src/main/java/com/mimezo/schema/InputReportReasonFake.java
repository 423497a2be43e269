/*
 * Field-less singleton that serves as both a MessageAction and a ReportReason: getSize reports 4
 * and writeBody writes nothing. As its own BareFactory it returns INSTANCE from read without
 * touching stream bytes. create, createPartial and readPartial route through Serializer and cast
 * the result to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputReportReasonFake implements MessageAction, BareFactory, ReportReason {

    public static final InputReportReasonFake INSTANCE = new InputReportReasonFake();

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return -170010905;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    public String toString() {
        return "InputReportReasonFake";
    }

    /**
     * Equality is by type alone; with a fixed hashCode, every instance compares and hashes the
     * same.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof InputReportReasonFake);
    }

    public int hashCode() {
        return 1854699875;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean boxed) {
        // create passes boxed through to Serializer.deserialize, while the two partial variants
        // use deserializeBare and take no boxed argument.
        return (InputReportReasonFake) Serializer.deserialize(this, constructorId, stream, boxed);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputReportReasonFake) Serializer.deserializeBare(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputReportReasonFake) Serializer.deserializeBare(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
