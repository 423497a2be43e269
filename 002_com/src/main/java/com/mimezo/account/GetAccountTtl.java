/*
 * Describes a request with no parameters as a shared singleton with an empty body. Only its
 * constructor id adds to its size. Decoding one through read or the Serializer-backed create paths
 * gives back INSTANCE or a cast of what Serializer returns. The reply is read as a boxed
 * AccountDaysTTL through that type's ADAPTER.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.AccountDaysTTL;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetAccountTtl implements TlMethod, BareFactory {
    public static final GetAccountTtl INSTANCE = new GetAccountTtl();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is consumed from the stream, because the type has no fields to fill. Every call
        // returns the shared instance.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 150761757;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAccountTtl)) {
            return false;
        }
        // With no fields to compare, any two instances are equal, which is why hashCode below is a
        // constant.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        // The cast assumes Serializer.create returns this type. Any other result type fails here
        // with ClassCastException.
        return (GetAccountTtl) Serializer.create(this, constructorId, stream, partial);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetAccountTtl) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply has a different type from the request, so its id and fields are read through
        // AccountDaysTTL.ADAPTER, not through this class.
        return (AccountDaysTTL) Serializer.readBoxed(AccountDaysTTL.ADAPTER, stream);
    }

    @Override
    public final int hashCode() {
        return -1648635936;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetAccountTtl) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "GetAccountTTL";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id is counted, since writeBody emits nothing.
        return 4;
    }
}
