/*
 * Immutable value built from a big flag, a peer object and a 64-bit photoId, all final and set
 * once in the constructor. writeBody writes big as a 32-bit 1 or 0, then the peer, then photoId.
 * getSize counts those same pieces.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class InputPeerPhotoFileLocation implements InputChatPhoto {
    public static final ConstructorDescriptorB CREATOR = new ConstructorDescriptorB(5);
    public final boolean big;
    public final Peer3 peer;
    public final long photoId;

    public InputPeerPhotoFileLocation(boolean big, Peer3 peer, long photoId) {
        // peer is required to be non-null, which writeBody and hashCode depend on.
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.big = big;
        this.peer = peer;
        this.photoId = photoId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean takes a full 4-byte int, 1 for true and 0 for false, and getSize counts it
        // that way.
        stream.writeInt32(this.big ? 1 : 0);
        this.peer.write(stream);
        stream.writeInt64(this.photoId);
    }

    @Override
    public final int getConstructorId() {
        return 925204121;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputPeerPhotoFileLocation)) {
            return false;
        }
        InputPeerPhotoFileLocation inputPeerPhotoFileLocation = (InputPeerPhotoFileLocation) obj;
        return this.big == inputPeerPhotoFileLocation.big && Intrinsics.areEqual(this.peer, inputPeerPhotoFileLocation.peer) && this.photoId == inputPeerPhotoFileLocation.photoId;
    }

    @Override
    public final int hashCode() {
        // Combines big (1231 or 1237) with the peer's hash, then adds photoId folded to 32 bits by
        // XORing its halves.
        int combineHash = ArrayToString.combineHash(this.peer, (this.big ? 1231 : 1237) * 31, 31);
        long photoId = this.photoId;
        return combineHash + ((int) (photoId ^ (photoId >>> 32)));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputPeerPhotoFileLocation(big=");
        sb.append(this.big);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", photoId=");
        return ArrayToString.appendLong(sb, this.photoId, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.peer;
        // 16 is the constructor id (4), the big int (4) and photoId (8), with the peer's own size
        // added on top.
        return 16 + (tlObject != null ? tlObject.getSize() : 0);
    }
}
