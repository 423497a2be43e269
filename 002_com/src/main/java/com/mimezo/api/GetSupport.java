/*
 * Describes a request with no body fields as one shared instance and reads its reply as Support.
 * Because the body is empty, read returns INSTANCE without touching the stream and getSize is 4.
 * The create and partial variants hand this factory to Serializer's deserialize helpers and cast
 * the result back to this class.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetSupport implements TlMethod, BareFactory {
    public static final GetSupport INSTANCE = new GetSupport();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        // No fields exist, so nothing is read and INSTANCE is returned as is.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1663104819;
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances compare equal, consistent with the constant hashCode.
        return this == obj || (obj instanceof GetSupport);
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        return (GetSupport) Serializer.deserialize(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (GetSupport) Serializer.deserializePartial(this, i, tlStream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // Reads the reply using Support.constructorId and casts it to Support; an object of any
        // other class would throw ClassCastException.
        return (Support) Serializer.readObject(Support.constructorId, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        return 1105896210;
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (GetSupport) Serializer.deserializePartial(this, i, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "GetSupport";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
