/*
 * Describes a request that carries the caller's previous app version string and decodes its reply.
 * Sizing, writing and equality all rest on the single prevAppVersion field. writeBody emits that
 * field as one TL string, and getSize must report exactly the bytes that write produces.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetAppChangelog implements TlMethod {

    public static final SchemaFactory constructorId = new SchemaFactory(9);
    public String prevAppVersion;

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        // The reply is decoded polymorphically through TlReader.listReader; if that yields
        // anything other than an UpdateMarker2, the cast throws ClassCastException.
        return (UpdateMarker2) Serializer.readPolymorphic(TlReader.listReader, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // TL string: length prefix, bytes and padding to a multiple of 4
        int byteCount = Utf8Utils.utf8Length(this.prevAppVersion);
        // Lengths under 254 take a one-byte prefix and longer ones take four bytes. For example, a
        // 5-byte version becomes 6, pads to 8, and with the extra 4 gives 12.
        if (byteCount < 254) {
            byteCount++;
        } else {
            byteCount += 4;
        }
        int i = byteCount & 3;
        return byteCount + (i == 0 ? 0 : 4 - i) + 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.prevAppVersion);
    }

    @Override
    public int getConstructorId() {
        return -1877938321;
    }

    @Override
    public int hashCode() {
        return this.prevAppVersion.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GetAppChangelog)
                && Intrinsics.areEqual(this.prevAppVersion, ((GetAppChangelog) obj).prevAppVersion);
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("GetAppChangelog(prevAppVersion="), this.prevAppVersion, ')');
    }
}
