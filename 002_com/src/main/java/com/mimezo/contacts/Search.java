/*
 * Carries a query string and a result limit, writes them in that order, and decodes the reply as a
 * Found through Serializer.readWithCodec with Found.constructorId. With no explicit constructor,
 * query starts null and limit 0 until the public fields are set; hashCode calls query.hashCode()
 * directly, so query must be set before hashing.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class Search implements TlMethod {
    public static final ObjectCodec CODEC = new ObjectCodec(24);
    public String query;
    public int limit;



    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(query);
        // limit is written as a raw 32-bit value with no range check.
        stream.writeInt32(limit);
    }

    @Override
    public int getConstructorId() {
        return 301470424;
    }



    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof Search)) return false;
        Search that = (Search) other;
        if(!Intrinsics.areEqual(query, that.query)) {
            return false;
        }
        if(limit != that.limit) {
            return false;
        }
         return true;
    }


    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        TlObject _result = null;

        _result = (Found) Serializer.readWithCodec(Found.constructorId, stream);

        return _result;
    }



    @Override
    public int hashCode() {
        int result;
       result = query.hashCode();
       result = result * 31;
       result = result + limit;
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;

        // A null query adds nothing here; otherwise the string takes a 1-byte length prefix under
        // 254 bytes or 4 bytes otherwise, rounded up to a multiple of 4, so a 3-byte query takes
        // exactly 4 bytes.
        if(query != null) {
            int utf8Length = Utf8Utils.utf8Length(query);
            int intSize = ((utf8Length < 254) ? 1 : 4);
             utf8Length += intSize;

            int padding = (utf8Length & 3);
            size += ((padding == 0) ? 0 : (4 - padding));

            size += utf8Length;
        }
        // 8 bytes: the limit word plus 4 for getConstructorId's int.
        size += 8;
        return size;
    }

    
   @Override
   public String toString() {
      return "Search(q=" + query + ", limit=" + limit + ')';
   }
}
