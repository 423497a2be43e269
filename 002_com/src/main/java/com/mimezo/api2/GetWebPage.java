/*
 * Builds a TL request for a web page by url and hash, and reads the reply as a WebPage through
 * TlReader.fallbackReader. writeBody sends the url string and then the hash int. getSize adds the
 * padded url length to a fixed 8 bytes.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.WebPage;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class GetWebPage implements TlMethod {
    public static final TlObjectFactory TYPE = new TlObjectFactory(16);
    public int hash;
    public String url;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.url);
        // The hash comes after the url, the same order equals, hashCode and toString use.
        stream.writeInt32(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return 852135825;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetWebPage)) {
            return false;
        }
        GetWebPage getWebPage = (GetWebPage) obj;
        if (!Intrinsics.areEqual(this.url, getWebPage.url)) {
            return false;
        }
        if (this.hash != getWebPage.hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (WebPage) Serializer.readObject(TlReader.fallbackReader, stream);
    }

    @Override
    public final int hashCode() {
        // Calls url.hashCode directly, so a null url throws here, unlike equals, which compares
        // through the null-aware areEqual.
        return (this.url.hashCode() * 31) + this.hash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("GetWebPage(url=").append(this.url).append(", hash="),
                this.hash, ')');
    }

    @Override
    public final int getSize() {
        String str = this.url;
        int urlSize = 0;
        if (str != null) {
            // 1-byte length prefix below 254 bytes, 4 bytes otherwise; padded to a multiple of 4
            int length = Utf8Utils.utf8Length(str);
            urlSize = length < 254 ? length + 1 : length + 4;
            int i = urlSize & 3;
            urlSize += i == 0 ? 0 : 4 - i;
        }
        // 8 is the 4-byte hash plus one more fixed 4-byte word; for example, a 10-byte url takes
        // 11 bytes, padded to 12, for 20 in total.
        return 8 + urlSize;
    }

}
