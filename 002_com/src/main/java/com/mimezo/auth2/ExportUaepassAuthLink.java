/*
 * Requests an exported Uaepass auth link, passing whether the app is installed, and reads the
 * reply through ExportedUaepassAuthLink.FACTORY. The single immutable boolean drives equals,
 * hashCode, toString and the one-word body.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ExportUaepassAuthLink implements TlMethod {
    public static final ObjectReader CONSTRUCTOR = new ObjectReader(16);

    public final boolean appInstalled;

    public ExportUaepassAuthLink(boolean appInstalled) {
        this.appInstalled = appInstalled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ExportUaepassAuthLink) && this.appInstalled == ((ExportUaepassAuthLink) other).appInstalled;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns, so the hash matches a boxed
        // Boolean holding the same flag.
        return this.appInstalled ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.appendAndClose(new StringBuilder("ExportUaepassAuthLink(appInstalled="), this.appInstalled, ')');
    }

    @Override
    public int getConstructorId() {
        return -1472260975;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flag is written as a plain int32 of 1 or 0, not as a TL Bool constructor id.
        stream.writeInt32(this.appInstalled ? 1 : 0);
    }

    @Override
    public int getSize() {
        // 4 bytes for the constructor id plus the 4-byte int that writeBody writes.
        return 8;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer response) {
        Intrinsics.checkNotNullParameter(response, "stream");
        return (ExportedUaepassAuthLink) Serializer.readResponse(ExportedUaepassAuthLink.FACTORY, response);
    }
}
