/*
 * Pair of 64-bit values, id then accessHash, written after the constructor id; equality and
 * hashing use both.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputStickerSetID implements InputDialogPeer {
    public static final ConstructorDescriptorB CREATOR = new ConstructorDescriptorB(20);
    public long accessHash;
    public long id;

    public InputStickerSetID(long id, long accessHash) {
        // The constructor takes id before accessHash, the same order writeBody uses.
        this.id = id;
        this.accessHash = accessHash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
        stream.writeInt64(this.accessHash);
    }

    @Override
    public final int getConstructorId() {
        return -1645763991;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputStickerSetID)) {
            return false;
        }
        InputStickerSetID inputStickerSetID = (InputStickerSetID) obj;
        // Equal only when both longs match.
        return this.id == inputStickerSetID.id && this.accessHash == inputStickerSetID.accessHash;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        long accessHash = this.accessHash;
        // Each long is folded to 32 bits by XORing its halves, and id's part is weighted by 31
        // before accessHash's is added.
        return (((int) (id ^ (id >>> 32))) * 31) + ((int) (accessHash ^ (accessHash >>> 32)));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputStickerSetID(id=");
        sb.append(this.id);
        sb.append(", accessHash=");
        return ArrayToString.appendLong(sb, this.accessHash, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes of constructor id plus 8 each for id and accessHash.
        return 20;
    }
}
