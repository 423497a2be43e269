/*
 * Describes a request that carries one string, app, and decodes its reply as ExportedAppToken
 * through Serializer.readResult. The app field is public and mutable, and it must be non-null
 * before hashCode or getSize is called, because both read it directly. getSize follows the same
 * layout as writeBody, so the computed length matches the bytes written.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ExportAppToken implements TlMethod {
    public static final ObjectReader CONSTRUCTOR_ID = new ObjectReader(12);
    /**
     * Set this before writing, since writeBody passes it straight to writeString.
     */
    public String app;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.app);
    }

    @Override
    public int getConstructorId() {
        return -469966358;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ExportAppToken) && Intrinsics.areEqual(this.app, ((ExportAppToken) obj).app);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (ExportedAppToken) Serializer.readResult(ExportedAppToken.CONSTRUCTOR, nativeByteBuffer);
    }

    public int hashCode() {
        return this.app.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("ExportAppToken(app="), this.app, ')');
    }

    @Override
    public int getSize() {
        // String: 1- or 4-byte length prefix plus data, padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.app);
        // Example: app "abc" is 3 bytes, so 3 + 1 = 4 with padding 0, and getSize returns 4 + 4 =
        // 8. A 254-byte app gives 258, which is padded by 2 to 260, so getSize returns 264.
        length = length < 254 ? length + 1 : length + 4;
        int padding = length & 3;
        return length + (padding == 0 ? 0 : 4 - padding) + 4;
    }
}
