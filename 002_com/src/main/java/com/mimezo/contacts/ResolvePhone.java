/*
 * Represents a request carrying one phone string and decodes the reply with StickerSet.FACTORY
 * through Serializer.readWithCodec, returning it as a StickerSet. With no explicit constructor,
 * phone starts null and must be set before getSize or hashCode run, since both use it directly.
 * getSize mirrors writeBody's single string plus 4 bytes for getConstructorId's int.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class ResolvePhone implements TlMethod {
    public static final ObjectCodec CODEC = new ObjectCodec(21);
    public String phone;


    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(phone);
    }

    @Override
    public int getConstructorId() {
        return -1963375804;
    }



    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ResolvePhone)) return false;
        ResolvePhone that = (ResolvePhone) other;
        if(!Intrinsics.areEqual(phone, that.phone)) {
            return false;
        }
         return true;
    }


    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        TlObject _result = null;

        _result = (StickerSet) Serializer.readWithCodec(StickerSet.FACTORY, stream);

        return _result;
    }



    @Override
    public int hashCode() {
        int result;

        result = phone.hashCode();
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;

        // Length prefix is 1 byte under 254 UTF-8 bytes, else 4, then padded to a multiple of 4; a
        // 12-byte number gives 12 + 1 = 13, padding 3, so 16, and getSize returns 20.
        int utf8Length = Utf8Utils.utf8Length(phone);
        int intSize = ((utf8Length < 254) ? 1 : 4);
         utf8Length += intSize;

        int padding = (utf8Length & 3);
        size += ((padding == 0) ? 0 : (4 - padding));

        size += utf8Length;
        size += 4;
        return size;
    }

    
   @Override
   public String toString() {
      return "ResolvePhone(phone=" + phone + ')';
   }
}
