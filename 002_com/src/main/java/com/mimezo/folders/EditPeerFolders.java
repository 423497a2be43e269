/*
 * A TL request carrying a list of folder peers: writeBody writes them as one vector, and getSize
 * adds up their own sizes. write passes the object to Serializer.writeObject, and the reply is
 * read through TlReader.listReader as an UpdateMarker2.
 */
package com.mimezo.folders;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Moves each peer of folderPeers (InputFolderPeer) into its folder. The reply is an updates object.
 */
public final class EditPeerFolders implements TlMethod {
    public static final StatsObjectFactory CREATOR = new StatsObjectFactory(1);
    public ArrayList folderPeers;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // beginVector is given the stream and the list and returns an iterator over its elements,
        // each of which then writes its own encoding in list order.
        Iterator it = Serializer.beginVector(stream, 481674261, this.folderPeers);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1749536939;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditPeerFolders)) {
            return false;
        }
        // Lists compare element by element, so two requests with the same peers in the same order
        // are equal.
        return Intrinsics.areEqual(this.folderPeers, ((EditPeerFolders) o).folderPeers);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readTyped(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        // The hash calls hashCode on the list directly, so folderPeers must be set.
        return this.folderPeers.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendClosing(new StringBuilder("EditPeerFolders(folderPeers="), this.folderPeers, ')');
    }

    @Override
    public final int getSize() {
        // Constructor id, the vector header, then each folder peer's own size.
        int size = 12;
        // Each element must be a TlObject; for two peers of 16 bytes each the size is 12 + 32 =
        // 44.
        for (Object peer : this.folderPeers) {
            size += ((TlObject) peer).getSize();
        }
        return size;
    }
}
