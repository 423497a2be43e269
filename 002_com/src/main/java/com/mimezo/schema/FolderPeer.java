/*
 * Pairs a peer with a folder id and serializes them as the peer's own bytes followed by a 32-bit
 * folderId. Equality and hashing cover both fields.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

public final class FolderPeer implements TlSerializable, TlObject {
    public MessageEntityBase peer;
    public int folderId;

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    @Override public final int getSize() {
        int _size = 0;
        // A null peer adds nothing here, but writeBody and hashCode dereference it, so it must be
        // set before writing or hashing.
        TlObject _i_peer = peer; if (_i_peer != null) { _size += _i_peer.getSize(); }
        // 4 bytes for folderId plus 4 that lie outside the body.
        _size += 8;
        return _size;
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
        MessageEntityBase _peer = peer;
        _peer.write(stream);
        stream.writeInt32(folderId);
    }

    public static final ObjectFactory4 CREATOR = new ObjectFactory4(16);

    @Override public final int getConstructorId() { return -373643672; }
    @Override public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof FolderPeer)) { return false; }
        FolderPeer _i_folderId = this;
        FolderPeer _i_folderId2 = (FolderPeer) o;
        // Objects.equals lets two null peers compare equal.
        if (!Objects.equals(_i_folderId.peer, _i_folderId2.peer)) { return false; }
        if (_i_folderId.folderId != _i_folderId2.folderId) { return false; }
        return true;
    }
    @Override public final int hashCode() {
        FolderPeer _i_folderId = this;
        // Example: a peer hash of 2 and folderId 5 gives 2 * 31 + 5 = 67.
        return _i_folderId.peer.hashCode() * 31 + _i_folderId.folderId;
    }

    @Override public final String toString() {
        return ToStringHelper.finishInt(new StringBuilder("FolderPeer(peer=").append(peer).append(", folderId="), folderId, ')');
    }
}
