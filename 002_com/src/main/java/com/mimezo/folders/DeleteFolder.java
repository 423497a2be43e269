/*
 * A TL request holding one folder id: writeBody supplies the body, the folderId as a 32-bit
 * integer, and write hands the whole object to Serializer.writeObject. parseResponse reads the
 * reply through TlReader.listReader.
 */
package com.mimezo.folders;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes the dialog folder folderId. The reply is an updates object.
 */
public final class DeleteFolder implements TlMethod {
    public static final StatsObjectFactory CREATOR = new StatsObjectFactory(0);
    public int folderId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.folderId);
    }

    @Override
    public final int getConstructorId() {
        return 472471681;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteFolder)) {
            return false;
        }
        // Equality and the hash below rest on folderId alone, so requests for the same folder
        // compare equal.
        return this.folderId == ((DeleteFolder) o).folderId;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast fails if the reader yields anything other than an UpdateMarker2.
        return (UpdateMarker2) Serializer.readTyped(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        // The id itself serves as the hash; for folderId 3 it is 3.
        return this.folderId;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "DeleteFolder(folderId=" + this.folderId + ")";
    }

    @Override
    public final int getSize() {
        // Constructor id and folderId.
        return 8;
    }
}
