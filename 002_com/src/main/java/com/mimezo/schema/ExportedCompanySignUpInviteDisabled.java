/*
 * Models a constructor with no fields as one shared instance, which serves both as the value and
 * as its own reader. Its body is empty, so the wire form is only the constructor id that write
 * adds through Serializer, which is why getSize returns 4. read returns INSTANCE, and the create
 * and partial-read paths return the result of Serializer's deserialize helpers, cast to this
 * class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ExportedCompanySignUpInviteDisabled implements TlPayload, BareFactory {
    public static final ExportedCompanySignUpInviteDisabled INSTANCE = new ExportedCompanySignUpInviteDisabled();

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
        return -61162517;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Every instance of this class equals every other, so the constant hashCode below stays
        // consistent with equals.
        if (!(other instanceof ExportedCompanySignUpInviteDisabled)) return false;
        return true;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean boxed) {
        // If Serializer returned an object of another type for this id, the cast would throw
        // ClassCastException here.
        return (ExportedCompanySignUpInviteDisabled) Serializer.deserialize(this, id, stream, boxed);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return (ExportedCompanySignUpInviteDisabled) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public int hashCode() {
        return 292719923;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return (ExportedCompanySignUpInviteDisabled) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "ExportedCompanySignUpInviteDisabled";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
