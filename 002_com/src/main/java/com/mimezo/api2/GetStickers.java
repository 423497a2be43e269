/*
 * Models a request made of an emoticon string and a 64-bit hash; the reply is decoded through
 * TlTypeFactory.FACTORY_8 and cast to TlRequest. The constructor rejects a null emoticon and both
 * fields are final. So writeBody, getSize, equals and hashCode see the same values for the
 * object's whole life.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetStickers
implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(13);
    public final String emoticon;
    public final long hash;

    public GetStickers(String emoticon, long hash) {
        Intrinsics.checkNotNullParameter(emoticon, "emoticon");
        this.emoticon = emoticon;
        this.hash = hash;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlRequest result = (TlRequest)Serializer.readObject(TlTypeFactory.FACTORY_8, stream);
        return result;
    }

    /**
     * Writes the string first and the hash after it, and this order fixes the byte layout.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.emoticon);
        stream.writeInt64(this.hash);
    }

    /**
     * Adds 12 bytes for the 4-byte lead and the hash, plus the string. The prefix is 1 byte when
     * the UTF-8 length is under 254 and 4 bytes otherwise, padded to a multiple of 4. "ab" gives
     * 2+1=3, padded to 4, for 16 in all. A 300-byte string gives 300+4=304 with no padding, for
     * 316.
     */
    @Override
    public int getSize() {
        int size = 4 + 8;
        String string = this.emoticon;
        // The constructor rejects null and the field is final, so this branch is always taken.
        if (string != null) {
            int stringLength = Utf8Utils.utf8Length(string);
            int stringLenSize = stringLength < 254 ? 1 : 4;
            size += stringLength + stringLenSize;
            size += (stringLength + stringLenSize) % 4 != 0 ? 4 - (stringLength + stringLenSize) % 4 : 0;
        }
        return size;
    }

    @Override
    public int getConstructorId() {
        return -710552671;
    }

    public int hashCode() {
        int result = this.emoticon.hashCode();
        return result * 31 + Long.hashCode(this.hash);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetStickers)) {
            return false;
        }
        GetStickers this_ = (GetStickers)other;
        if (!Intrinsics.areEqual(this.emoticon, this_.emoticon)) {
            return false;
        }
        if (this.hash != this_.hash) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "GetStickers(emoticon=" + this.emoticon + ", hash=" + this.hash + ')';
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
