/*
 * Request with one int, hash, whose reply can be one of three results. writeBody writes the hash
 * as a single 32-bit int, so getSize is fixed at 8: that int plus one more 4-byte int.
 * parseResponse reads the reply's leading int and picks the DialogsPromoNotModified or
 * DialogsPromoEmpty singleton, or hands the buffer to SchemaFactory.readSizedRecord for the full
 * record.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

public final class GetDialogsPromo implements TlMethod {
    public static final SchemaFactory deserializer = new SchemaFactory(14);
    public int hash;

    public GetDialogsPromo(int hash) {
        this.hash = hash;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return -1925957732;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetDialogsPromo)) {
            return false;
        }
        if (this.hash != ((GetDialogsPromo) obj).hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int readInt = nativeByteBuffer.readInt32(true);
        TlObject tlObject;
        // ResponseFactory kind 2 repeats this three-way choice, so a new reply id must be added in
        // both places.
        if (readInt != -761236209) {
            if (readInt != -548317740) {
                if (readInt != 919750240) {
                    throw new UnknownConstructorException(readInt, new int[0]);
                }
                tlObject = DialogsPromoNotModified.INSTANCE;
            } else {
                tlObject = DialogsPromoEmpty.INSTANCE;
            }
        } else {
            tlObject = SchemaFactory.readSizedRecord(nativeByteBuffer);
        }
        return tlObject;
    }

    @Override
    public final int hashCode() {
        // Equal objects share the same hash field, so returning it directly keeps hashCode
        // consistent with equals.
        return this.hash;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendInt(new StringBuilder("GetDialogsPromo(hash="), this.hash, ')');
    }

    @Override
    public final int getSize() {
        return 8;
    }
}
