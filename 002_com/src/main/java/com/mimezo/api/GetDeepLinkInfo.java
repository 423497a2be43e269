/*
 * Request carrying a single string, path, whose reply is decoded into either the DeepLinkInfoEmpty
 * singleton or a record read by SchemaFactory. writeBody writes only the string. getSize computes
 * the byte length from a length prefix and padding rule spelled out in its own code.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

public final class GetDeepLinkInfo implements TlMethod {
    public static final SchemaFactory deserializer = new SchemaFactory(13);
    /**
     * Set directly, as there is no constructor. It may be null, in which case getSize counts only
     * 4 bytes and hashCode gives 0.
     */
    public String path;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.path);
    }

    @Override
    public final int getConstructorId() {
        return 1072547679;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetDeepLinkInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, ((GetDeepLinkInfo) obj).path)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int readInt = nativeByteBuffer.readInt32(true);
        TlObject tlObject;
        if (readInt != 1722786150) {
            if (readInt != 1783556146) {
                throw new UnknownConstructorException(readInt, new int[0]);
            }
            // The second accepted id hands the rest of the buffer to
            // SchemaFactory.readOptionalVectorRecord; any other id throws
            // UnknownConstructorException.
            tlObject = SchemaFactory.readOptionalVectorRecord(nativeByteBuffer);
        } else {
            tlObject = DeepLinkInfoEmpty.INSTANCE;
        }
        return tlObject;
    }

    @Override
    public final int hashCode() {
        return this.path == null ? 0 : this.path.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final String toString() {
        return Serializer.appendString(new StringBuilder("GetDeepLinkInfo(path="), this.path, ')');
    }

    @Override
    public final int getSize() {
        String str = this.path;
        int i = 0;
        if (str != null) {
            // Strings under 254 UTF-8 bytes take a 1-byte length prefix and longer ones take 4
            // bytes; the sum is then padded up to a multiple of 4. Example: 5 bytes gives 6, 6 & 3
            // = 2, padding 2 makes 8, plus 4 is 12. 300 bytes gives 304, needs no padding, and
            // totals 308.
            int utf8Length = Utf8Utils.utf8Length(str);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int i2 = utf8Length & 3;
            if (i2 != 0) {
                i = 4 - i2;
            }
            i += utf8Length;
        }
        return i + 4;
    }
}
