/*
 * Parameterless request held as the single INSTANCE, which doubles as the BareFactory that
 * rebuilds it. Having no fields, it writes an empty body and reports a size of 4 for the one int
 * outside the body; read hands back INSTANCE while consuming nothing. create, createPartial and
 * readPartial go through Serializer and cast to GetNearestDc. parseResponse decodes the reply into
 * a NearestDc using NearestDc.constructorInfo.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.NearestDc;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class GetNearestDc implements TlMethod, BareFactory {
    public static final GetNearestDc INSTANCE = new GetNearestDc();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 531836966;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetNearestDc)) {
            return false;
        }
        // Any two GetNearestDc objects are equal, which is why hashCode is a constant.
        return true;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        return (GetNearestDc) Serializer.createObject(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        GetNearestDc getNearestDc = (GetNearestDc) Serializer.createPartialObject(this, i, tlStream);
        return getNearestDc;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // Unlike the branching parsers elsewhere in this package, the reply type here is fixed, so
        // the whole buffer is left to Serializer.readFrom.
        NearestDc nearestDc = (NearestDc) Serializer.readFrom(NearestDc.constructorInfo, nativeByteBuffer);
        return nearestDc;
    }

    @Override
    public final int hashCode() {
        return -138086400;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        // Same path as createPartial: both read through Serializer.createPartialObject.
        GetNearestDc getNearestDc = (GetNearestDc) Serializer.createPartialObject(this, i, tlStream);
        return getNearestDc;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final String toString() {
        return "GetNearestDc";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
