/*
 * Builds a request whose fields other than dark are all optional, and reads a boolean reply.
 * writeBody first writes one flags word saying which optional parts are present, then writes only
 * those present, in the order theme, format, baseTheme. getSize follows the same rule, counting 8
 * fixed bytes (the flags word among them) plus each non-null part. dark lives only in the flags
 * word, so it costs no extra bytes. baseTheme is declared as Object but is cast to TlObject when
 * sized and written, so any non-null value must be a TlObject.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputReportReason;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class InstallTheme implements TlMethod {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(21);
    public boolean dark;
    public InputReportReason theme;
    public String format;
    public Object baseTheme;

    @Override
    public final int getConstructorId() {
        return -953697477;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof InstallTheme) {
                InstallTheme installTheme = (InstallTheme) o;
                // Compares all four fields. Intrinsics.areEqual treats two nulls as equal, so
                // absent optional fields match each other.
                if (this.dark != installTheme.dark || !Intrinsics.areEqual(this.theme, installTheme.theme) || !Intrinsics.areEqual(this.format, installTheme.format) || !Intrinsics.areEqual(this.baseTheme, installTheme.baseTheme)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int boolToInt = (this.dark ? 1231 : 1237) * 31;
        InputReportReason inputReportReason = this.theme;
        // Null optional fields contribute 0, so hashCode works on a partly filled request.
        int themeHash = (boolToInt + (inputReportReason == null ? 0 : inputReportReason.hashCode())) * 31;
        String str = this.format;
        int formatHash = (themeHash + (str == null ? 0 : str.hashCode())) * 31;
        Object obj = this.baseTheme;
        return formatHash + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallTheme(dark=");
        builder.append(this.dark);
        builder.append(", theme=");
        builder.append(this.theme);
        builder.append(", format=");
        builder.append(this.format);
        builder.append(", baseTheme=");
        return Serializer.appendLast(builder, this.baseTheme, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.theme;
        // 8 covers the fixed 4 bytes and the flags word. A null theme adds nothing, matching the
        // cleared bit 2 in writeBody.
        int size = (tlObject != null ? tlObject.getSize() : 0) + 8;
        String str = this.format;
        int formatSize;
        if (str == null) {
            formatSize = 0;
        } else {
            // length prefix takes 1 byte below 254, otherwise 4; the result is padded to 4 bytes
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            // No extra 4 is added here because the fixed bytes are already counted in size.
            // Example: a 5-byte format gives 6, padded to 8.
            formatSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        Object obj = this.baseTheme;
        // Example: with only dark set and a 5-byte format, the size is 8 + 8 = 16 bytes.
        return size + formatSize + (obj != null ? ((TlObject) obj).getSize() : 0);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int readInt32 = nativeByteBuffer.readInt32(true);
        if (readInt32 != AbstractSerializedData.BOOL_TRUE) {
            if (readInt32 == AbstractSerializedData.BOOL_FALSE) {
                tlObject = BoolFalse.INSTANCE;
            } else {
                throw new UnknownConstructorException(readInt32, new int[0]);
            }
        } else {
            tlObject = BoolTrue.INSTANCE;
        }
        return tlObject;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Object obj = this.baseTheme;
        String str = this.format;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        boolean isDark = this.dark;
        TlObject tlObject = this.theme;
        boolean hasTheme = tlObject != null;
        boolean hasFormat = str != null;
        boolean hasBaseTheme = obj != null;
        // flag bits mark which optional fields follow
        tlStream.writeInt32((isDark ? 1 : 0) | (hasTheme ? 2 : 0) | (hasFormat ? 4 : 0) | (hasBaseTheme ? 8 : 0));
        if (hasTheme) {
            // Each checkNotNull restates a presence already tested for its flag bit, so none of
            // them can fail here.
            Intrinsics.checkNotNull(tlObject);
            tlObject.write(tlStream);
        }
        if (hasFormat) {
            Intrinsics.checkNotNull(str);
            tlStream.writeString(str);
        }
        if (hasBaseTheme) {
            Intrinsics.checkNotNull(obj);
            ((TlObject) obj).write(tlStream);
        }
    }
}
