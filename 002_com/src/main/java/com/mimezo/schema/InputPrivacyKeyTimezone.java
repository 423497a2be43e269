/*
 * A field-less constructor that fills both the ReportReason and the PrivacyKeyType roles, kept as
 * one shared INSTANCE that doubles as its own bare factory. Since writeBody writes nothing, the
 * encoded form is just the constructor id added by write, and getSize returns 4. read hands back
 * INSTANCE, while create, createPartial and readPartial route through Serializer's deserialize
 * helpers and cast the result.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputPrivacyKeyTimezone implements ReportReason, BareFactory, PrivacyKeyType {
    public static final InputPrivacyKeyTimezone INSTANCE = new InputPrivacyKeyTimezone();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 334945393;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputPrivacyKeyTimezone)) return false;
        // Every instance of this class compares equal, so the fixed hashCode below is consistent
        // with equals.
        return true;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean boxed) {
        // Only this path passes the boxed flag on; the two partial paths call deserializeStrict
        // instead.
        return (InputPrivacyKeyTimezone) Serializer.deserialize(this, id, stream, boxed);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return (InputPrivacyKeyTimezone) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public int hashCode() {
        return -1651959130;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return (InputPrivacyKeyTimezone) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "InputPrivacyKeyTimezone";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
