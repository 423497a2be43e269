/*
 * Describes a request for a theme made of a format string, a theme reference of type
 * InputReportReason and a document id, which writeBody writes in that order. getSize mirrors that
 * layout using the TL string rule, and parseResponse decodes the reply as a Theme through
 * Theme.ADAPTER. equals, hashCode and toString use the same three fields in the same order, and
 * CONSTRUCTOR is the SchemaDeserializer with index 16.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputReportReason;
import com.mimezo.schema.Theme;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetThemeRequest implements TlMethod {
    public long documentId;
    public String format;

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (Theme) Serializer.readTypedObject(Theme.ADAPTER, nativeByteBuffer);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.format);
        // theme must be non-null here, and also in getSize and hashCode, which call it directly.
        this.theme.write(tlStream);
        tlStream.writeInt64(this.documentId);
    }

    @Override
    public int getConstructorId() {
        return -1919060949;
    }

    @Override
    public int getSize() {
        int formatLength = Utf8Utils.utf8Length(this.format);
        // A string takes a 1-byte length prefix below 254 bytes and 4 bytes otherwise, then is
        // padded to a multiple of 4. For format "android" this gives 7 + 1 = 8 with no padding,
        // and adding the extra 4 gives 12.
        int prefixedLength = (formatLength < 254 ? 1 : 4) + formatLength;
        int remainder = prefixedLength & 3;
        int formatSize = prefixedLength + (remainder == 0 ? 0 : 4 - remainder) + 4;
        // Adds 8 for the int64 documentId, so a 20-byte theme gives 20 + 12 + 8 = 40.
        return this.theme.getSize() + formatSize + 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetThemeRequest)) {
            return false;
        }
        GetThemeRequest other = (GetThemeRequest) obj;
        if (!Intrinsics.areEqual(this.format, other.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.theme, other.theme)) {
            return false;
        }
        return this.documentId == other.documentId;
    }

    @Override
    public final int hashCode() {
        int i = this.format.hashCode() * 31;
        int i1 = (this.theme.hashCode() + i) * 31;
        long documentId = this.documentId;
        // Folds the 64-bit id into an int by xoring its high and low halves, as Long.hashCode
        // does.
        return i1 + (int) (documentId ^ documentId >>> 32);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.closeWithLong(new StringBuilder("GetTheme(format=").append(this.format).append(", theme=")
                .append(this.theme).append(", documentId="), this.documentId, ')');
    }

    public InputReportReason theme;

    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(16);
}
