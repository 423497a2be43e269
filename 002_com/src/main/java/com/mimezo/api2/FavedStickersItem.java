/*
 * Carries a 64-bit hash and two object lists, packs and stickers, serialized as the long followed
 * by one vector per list. writeBody and getSize walk the fields in the same order: hash, packs,
 * stickers. Because the hash takes 8 bytes, the fixed part of the size is 12. equals, hashCode and
 * toString all cover the three fields.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ArrayToString;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.ArrayList;
import java.util.Iterator;

public final class FavedStickersItem implements FavedStickers {
    public static final PacketFactory creator = new PacketFactory(19);
    public long hash;

    public ArrayList<com.mimezo.tl2.TlObject> packs;

    public ArrayList<com.mimezo.tl2.TlObject> stickers;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
        // Each list gets its own header from writeVectorHeader, followed by its elements in list
        // order. packs must come before stickers to match getSize and the reading side.
        Iterator packsIterator = com.mimezo.tl.helper.Serializer.writeVectorHeader(stream, 481674261, this.packs);
        while (packsIterator.hasNext()) {
            ((com.mimezo.tl2.TlObject) packsIterator.next()).write(stream);
        }
        Iterator stickersIterator = com.mimezo.tl.helper.Serializer.writeVectorHeader(stream, 481674261, this.stickers);
        while (stickersIterator.hasNext()) {
            ((com.mimezo.tl2.TlObject) stickersIterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 750063767;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavedStickersItem)) {
            return false;
        }
        FavedStickersItem favedStickersItem = (FavedStickersItem) obj;
        if (this.hash != favedStickersItem.hash || !Intrinsics.areEqual(this.packs, favedStickersItem.packs)) {
            return false;
        }
        return Intrinsics.areEqual(this.stickers, favedStickersItem.stickers);
    }

    @Override
    public final int hashCode() {
        // The long hash is folded to an int as its high 32 bits XOR its low 32 bits, the same fold
        // Long.hashCode uses. The result is multiplied by 31 and combined with packs through
        // addHash, and stickers is added last.
        return this.stickers.hashCode() + com.mimezo.schema.ToStringAndHash.addHash(this.packs, ((int) (this.hash ^ (this.hash >>> 32))) * 31, 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ArrayToString.appendAndClose(new StringBuilder("FavedStickersItem(hash=").append(this.hash)
                .append(", packs=").append(this.packs).append(", stickers="), this.stickers, ')');
    }

    @Override
    public final int getSize() {
        ArrayList<com.mimezo.tl2.TlObject> list = this.packs;
        int packsSize;
        if (list == null) {
            packsSize = 0;
        } else {
            packsSize = 8;
            for (com.mimezo.tl2.TlObject tlObject : list) {
                packsSize += tlObject.getSize();
            }
        }
        // 12 is the 8-byte hash plus 4 bytes outside writeBody. A null list contributes 0, while a
        // present list contributes 8 for its header and count plus the sizes of its elements.
        int size = 12 + packsSize;
        ArrayList<com.mimezo.tl2.TlObject> list2 = this.stickers;
        int stickersSize = 0;
        if (list2 != null) {
            stickersSize = 8;
            for (com.mimezo.tl2.TlObject tlObject2 : list2) {
                stickersSize += tlObject2.getSize();
            }
        }
        // For example, one 16-byte pack and an empty stickers list give 12 + (8 + 16) + 8 = 44.
        return size + stickersSize;
    }
}
