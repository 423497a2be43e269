/*
 * Encodes an immutable request holding one folder id, written as a single 32-bit int. The reply is
 * decoded as PeerDialogs through Serializer.readObject with PeerDialogs.FACTORY.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetPinnedDialogs implements TlMethod {
    /**
     * Final and set only by the constructor, so an instance always encodes the same folder.
     */
    public final int folderId;
    public static final TlObjectFactory factory = new TlObjectFactory(0);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.folderId);
    }

    @Override
    public final int getConstructorId() {
        return -692498958;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetPinnedDialogs)) return false;
        GetPinnedDialogs that = (GetPinnedDialogs) other;
        if (this.folderId != that.folderId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the folder id itself, which is consistent with equals comparing only that
        // field.
        return this.folderId;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("GetPinnedDialogs(folderId="), this.folderId, ')');
    }

    @Override
    public final int getSize() {
        // A constant 8 bytes: the 4-byte constructor id plus the 4-byte folderId, whatever its
        // value.
        return 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (PeerDialogs) Serializer.readObject(PeerDialogs.FACTORY, stream);
    }


    public GetPinnedDialogs(int folderId) {
        this.folderId = folderId;
    }
}
