/*
 * Update holding a pinned flag, an optional folderId and a peer. writeBody first writes a flags
 * word that records pinned and whether folderId is present, then the folderId only when it is set,
 * then the peer through its own write. getSize mirrors that: 8 bytes for the constructor id and
 * flags, 4 more when folderId is non-null, plus the peer's own size. equals and hashCode cover all
 * three fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class UpdateDialogPinned implements TlUpdate {
    public DialogPeerType peer;
    public boolean pinned;
    /**
     * null means the folder id is absent; it is then left out of the stream and only a clear flag
     * bit records it.
     */
    public Integer folderId;
    public static final UpdateConstructorHolder serializer;
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        final boolean pinned = this.pinned;
        int n2;
        if (pinned) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        final Integer folderId = this.folderId;
        int n3;
        if (folderId != null) {
            n3 = 1;
        }
        else {
            n3 = 0;
        }
        // flags: bit 0 = pinned, bit 1 = folderId present
        final int n4 = n2 | (n3 << 1);
        // The flags come before the optional field so a reader knows whether a folderId follows.
        // Example: pinned true with folderId 5 gives flags 3; pinned false with no folderId gives
        // 0.
        tlStream.writeInt32(n4);
        if (folderId != null) {
            Serializer.writeInteger(folderId, tlStream);
        }
        // peer is written last and must be non-null here, although getSize treats a null peer as
        // zero bytes.
        this.peer.write(tlStream);
    }
    
    @Override
    public int getConstructorId() {
        return 1852826908;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof UpdateDialogPinned)) {
                return false;
            }
            final UpdateDialogPinned updateDialogPinned = (UpdateDialogPinned)o;
            if (this.pinned != updateDialogPinned.pinned) {
                return false;
            }
            if (!Intrinsics.areEqual(this.folderId, updateDialogPinned.folderId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.peer, updateDialogPinned.peer)) {
                return false;
            }
        }
        return true;
    }
    
    static {
        serializer = new UpdateConstructorHolder(9);
    }
    
    @Override
    public int hashCode() {
        int hashCode;
        if (this.pinned) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            hashCode = 1231;
        }
        else {
            hashCode = 1237;
        }
        final int n = (int)(hashCode * 31);
        final Integer folderId = this.folderId;
        int hashCode2;
        if (folderId == null) {
            hashCode2 = 0;
        }
        else {
            // A null folderId contributes 0 to the hash; otherwise the Integer's own hash, which
            // is its value, is used.
            hashCode2 = folderId.hashCode();
        }
        // Dereferences peer, so hashCode needs a non-null peer.
        return 31 * (n + hashCode2) + this.peer.hashCode();
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    @Override
    public String toString() {
        final boolean pinned = this.pinned;
        final Integer folderId = this.folderId;
        final DialogPeerType peer = this.peer;
        final StringBuilder sb = new StringBuilder();
        sb.append("UpdateDialogPinned(pinned=").append(pinned).append(", folderId=").append(folderId).append(", peer=").append(peer);
        sb.append(')');
        return sb.toString();
    }
    
    @Override
    public int getSize() {
        final Integer folderId = this.folderId;
        int n;
        if (folderId == null) {
            n = 0;
        }
        else {
            n = 4;
        }
        final DialogPeerType peer = this.peer;
        // Example: folderId set and a peer whose getSize is 12 gives 4 + 8 + 12 = 24.
        return n + 8 + ((peer != null) ? peer.getSize() : 0);
    }
}
