/*
 * Models a request holding a single int32, dcId, whose reply is decoded through
 * ExportedAuthorization.FACTORY and cast to ExportedAuthorization. Its fixed size, its equality
 * and its hash all derive from that one integer.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ExportAuthorization implements TlMethod {
    public static final ObjectReader CONSTRUCTOR_ID = new ObjectReader(13);
    public int dcId;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.dcId);
    }

    @Override
    public int getConstructorId() {
        return -440401971;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality compares dcId only, which matches hashCode returning dcId unchanged, so equal
        // objects always hash alike.
        return (obj instanceof ExportAuthorization) && this.dcId == ((ExportAuthorization) obj).dcId;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (ExportedAuthorization) Serializer.readResult(ExportedAuthorization.FACTORY, nativeByteBuffer);
    }

    public int hashCode() {
        return this.dcId;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("ExportAuthorization(dcId="), this.dcId, ')');
    }

    @Override
    public int getSize() {
        // 4 bytes for the int32 dcId plus 4 bytes outside the body.
        return 8;
    }
}
