/*
 * A stateless request with one shared INSTANCE. write hands the object to Serializer.serialize,
 * and writeBody adds no bytes of its own. read returns the singleton without consuming input.
 * parseResponse decodes the reply as a boxed GlobalPrivacySettings. Every instance is equal to
 * every other and shares one constant hashCode, which keeps equals and hashCode consistent.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.GlobalPrivacySettings;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetGlobalPrivacySettings implements TlMethod, BareFactory {

    public static final GetGlobalPrivacySettings INSTANCE = new GetGlobalPrivacySettings();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The request has no fields, so the body stays empty; only the null check on stream runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are consumed, and every decode yields the same shared object, which is valid
        // because the type carries no state.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -349483786;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetGlobalPrivacySettings)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        return Serializer.create(this, i, tlStream, z);
    }

    @Override
    public TlObject createPartial(int i2, AbstractSerializedData tlStream) {
        return Serializer.createPartial(this, i2, tlStream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Serializer.readBoxed is driven by GlobalPrivacySettings.CREATOR, and its result is cast,
        // so a reply of another type fails with ClassCastException here.
        return (GlobalPrivacySettings) Serializer.readBoxed(GlobalPrivacySettings.CREATOR, stream);
    }

    public int hashCode() {
        return 1909079975;
    }

    @Override
    public TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return Serializer.createPartial(this, i, tlStream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    public String toString() {
        return "GetGlobalPrivacySettings";
    }

    @Override
    public int getSize() {
        // The size is 4, the 32-bit constructor id alone, because the body is empty.
        return 4;
    }
}
