/*
 * Stateless singleton used both as a value and as its own BareFactory. It has no fields, so
 * writeBody only checks the stream for null, and read returns INSTANCE without consuming any
 * bytes. create, createPartial and readPartial delegate to Serializer and cast the result back to
 * this type. Any two instances of the class compare equal and share one constant hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PrivacyKeyPhoneCall implements PhotoInputType, BareFactory {
    public static final PrivacyKeyPhoneCall INSTANCE = new PrivacyKeyPhoneCall();

    @Override
    public final void writeBody(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); }

    /**
     * Returning the shared INSTANCE means every decoded value is the singleton itself.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); return INSTANCE; }

    @Override
    public final int getConstructorId() {
        return 1030105979;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) { return (PrivacyKeyPhoneCall) Serializer.createObject(this, i, stream, z); }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) { return (PrivacyKeyPhoneCall) Serializer.createPartialObject(this, i, stream); }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) { return (PrivacyKeyPhoneCall) Serializer.createPartialObject(this, constructorId, stream); }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        return "PrivacyKeyPhoneCall";
    }

    /**
     * Only the 4-byte constructor id counts, because the body is empty.
     */
    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PrivacyKeyPhoneCall;
    }

    /**
     * Constant, so every instance, all being equal, hashes the same.
     */
    @Override
    public final int hashCode() {
        return -1114034847;
    }
}
