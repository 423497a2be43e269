/*
 * Holds a request for one username string whose reply is decoded via StickerSet.FACTORY and cast
 * to StickerSet. writeBody writes just the string, and getSize counts its length-prefixed,
 * 4-byte-aligned encoding plus 4 bytes for getConstructorId's int, adding nothing for the string
 * when username is null. The no-argument constructor gives username a non-null value, while the
 * int constructor does not.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class ResolveUsername implements TlMethod {
    public static final ObjectCodec CODEC = new ObjectCodec(22);
    public String username;

    public ResolveUsername() {
        // A non-null start keeps hashCode, which calls username.hashCode() directly, from failing
        // on a freshly built instance.
        this.username = "";
    }


    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(username);
    }

    @Override
    public int getConstructorId() {
        return -113456221;
    }



    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ResolveUsername)) return false;
        ResolveUsername that = (ResolveUsername) other;
        // Intrinsics.areEqual treats two null usernames as equal.
        if(!Intrinsics.areEqual(username, that.username)) {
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

        result = username.hashCode();
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;

        if(username != null) {
            // A 5-byte name costs 5 + 1 = 6, padding 2, so 8 bytes, and getSize returns 12.
            int utf8Length = Utf8Utils.utf8Length(username);
            int intSize = ((utf8Length < 254) ? 1 : 4);
             utf8Length += intSize;

            int padding = (utf8Length & 3);
            size += ((padding == 0) ? 0 : (4 - padding));

            size += utf8Length;
        }
        size += 4;
        return size;
    }

    
   @Override
   public String toString() {
      return "ResolveUsername(username=" + username + ')';
   }

    // Leaves username unset.
    public ResolveUsername(int i) {}
}
