/*
 * Request method with no parameters, used through the shared INSTANCE. Its body is empty, so it
 * serializes to just the constructor id and getSize reports 4. As a BareFactory it reads itself
 * back without touching the stream, and create, createPartial and readPartial pass this factory to
 * Serializer helpers. The reply is decoded by Serializer.readObject with ObjectReader2.SEVEN
 * rather than by hand.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class CheckSignUpApproval implements TlMethod, BareFactory {
    public static final CheckSignUpApproval INSTANCE = new CheckSignUpApproval();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Nothing to write; the call only rejects a null stream.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Consumes no bytes, since there is no body to read.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 739501215;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckSignUpApproval)) return false;
        // Every instance equals every other, so hashCode returns a constant.
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean reducedBytes) {
        return (CheckSignUpApproval) Serializer.createObject(this, constructorId, stream, reducedBytes);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (CheckSignUpApproval) Serializer.createObjectPartial(this, constructorId, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (TlObject) Serializer.readObject(ObjectReader2.SEVEN, stream);
    }

    @Override
    public int hashCode() {
        return -1638528943;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Same path as createPartial.
        return (CheckSignUpApproval) Serializer.createObjectPartial(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return "CheckSignUpApproval";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
