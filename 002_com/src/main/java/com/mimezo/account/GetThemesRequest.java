/*
 * Builds a themes request made of a format string and a 64-bit hash, written in that order.
 * getSize applies the TL string length rule. parseResponse reads the reply via
 * Serializer.readObject with ObjectFactory.primaryFactory and casts it to ObjectVariant.
 * CONSTRUCTOR is the SchemaDeserializer with index 17.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetThemesRequest implements TlMethod {
    public String format;
    public long hash;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.format);
        tlStream.writeInt64(this.hash);
    }

    @Override
    public int getConstructorId() {
        return 1913054296;
    }

    @Override
    public int getSize() {
        int i = Utf8Utils.utf8Length(this.format);
        // The length prefix is 1 byte under 254 bytes and 4 otherwise, and the result is then
        // padded to a multiple of 4.
        int i3 = i + (i < 254 ? 1 : 4);
        int i4 = i3 & 3;
        // The 12 covers the int64 hash plus one 4-byte word that writeBody does not write. For
        // "abcde" the string takes 5 + 1 = 6, padded by 2 to 8, for a total of 20.
        return i3 + (i4 == 0 ? 0 : 4 - i4) + 12;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetThemesRequest)) {
            return false;
        }
        GetThemesRequest getThemesRequest = (GetThemesRequest) obj;
        if (Intrinsics.areEqual(this.format, getThemesRequest.format)) {
            return this.hash == getThemesRequest.hash;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = ((GetThemesRequest) this).format.hashCode() * 31;
        long j = ((GetThemesRequest) this).hash;
        // Xoring the high and low halves reduces the long hash to an int. format must be non-null
        // here.
        return hashCode + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public String toString() {
        return ToStringAndHash.closeWithLong((new StringBuilder("GetThemes(format=")).append(((GetThemesRequest) this).format).append(", hash="), ((GetThemesRequest) this).hash, ')');
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // A reply that is not an ObjectVariant fails this cast with ClassCastException.
        return (ObjectVariant) Serializer.readObject(ObjectFactory.primaryFactory, nativeByteBuffer);
    }

    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(17);
}
