/*
 * Describes a request with no body fields, kept as one shared instance, and decodes its reply.
 * write goes through Serializer.writeObject, and getSize is 4 because writeBody emits nothing.
 * parseResponse reads a leading int32 and uses it to choose between two reply shapes.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetPromoData implements TlMethod, BareFactory {
    public static final GetPromoData INSTANCE = new GetPromoData();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        // Nothing is consumed because the request has no fields; callers get the shared INSTANCE.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1063816159;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by class only, matching the constant hashCode.
        return this == obj || (obj instanceof GetPromoData);
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        return (GetPromoData) Serializer.deserialize(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (GetPromoData) Serializer.deserializePartial(this, i, tlStream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The leading int32 selects the reply variant. One value hands the buffer to
        // SchemaFactory.readPayloadRecord. Another is followed by a single int32, stored as
        // expires in a new PromoDataEmpty. Any other value throws UnknownConstructorException with
        // an empty int array.
        int readInt32 = nativeByteBuffer.readInt32(true);
        if (readInt32 != -1942390465) {
            if (readInt32 == -1728664459) {
                int readInt322 = nativeByteBuffer.readInt32(true);
                PromoDataEmpty promoDataEmpty = new PromoDataEmpty();
                tlObject = promoDataEmpty;
                promoDataEmpty.expires = readInt322;
                return tlObject;
            }
            throw new UnknownConstructorException(readInt32, new int[0]);
        }
        // Reading continues from the same buffer, so the full record is parsed from the bytes
        // right after the leading int32.
        tlObject = SchemaFactory.readPayloadRecord(nativeByteBuffer);
        return tlObject;
    }

    @Override
    public final int hashCode() {
        return 1128491996;
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (GetPromoData) Serializer.deserializePartial(this, i, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "GetPromoData";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
