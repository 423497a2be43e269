/*
 * Parameterless request kept as the single INSTANCE, which also acts as its own BareFactory.
 * Because the body is empty, writeBody writes nothing and getSize is 4, the one int beyond the
 * body; read returns INSTANCE without consuming any bytes. create, createPartial and readPartial
 * route through Serializer and cast the result back to GetInviteText. parseResponse decodes the
 * reply as an InviteText through InviteText.CREATOR.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class GetInviteText implements TlMethod, BareFactory {
    public static final GetInviteText INSTANCE = new GetInviteText();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 1295590211;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetInviteText)) {
            return false;
        }
        // Every GetInviteText equals every other, matching the constant hashCode.
        return true;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        // The cast throws ClassCastException if Serializer.createObject yields anything but a
        // GetInviteText.
        return (GetInviteText) Serializer.createObject(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        GetInviteText getInviteText = (GetInviteText) Serializer.createPartialObject(this, i, tlStream);
        return getInviteText;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        InviteText inviteText = (InviteText) Serializer.readFrom(InviteText.CREATOR, nativeByteBuffer);
        return inviteText;
    }

    @Override
    public final int hashCode() {
        return 871935411;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Nothing is read from the stream: the request has no fields, so the shared instance is
        // enough.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        GetInviteText getInviteText = (GetInviteText) Serializer.createPartialObject(this, i, tlStream);
        return getInviteText;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final String toString() {
        return "GetInviteText";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
