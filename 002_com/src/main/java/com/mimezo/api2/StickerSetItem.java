/*
 * Holds a sticker set together with its packs and documents lists, and writes them as one TL
 * object. The set goes first through Serializer.writeObject, then the packs vector, then the
 * documents vector. The no-argument constructor builds a StickerSet from false, zero, empty-string
 * and null arguments, plus two empty lists. getSize sums the set, a fixed word and both vectors,
 * matching that order.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.StickerSet;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickerSetItem implements MessageRequest {
    public static final TypeReader TYPE = new TypeReader(24);
    public StickerSet set;
    public ArrayList packs;
    public ArrayList documents;

    public StickerSetItem() {
        this(new StickerSet(false, false, false, false, false, null, 0L, 0L, "", "", null, null, null, 0, 0), new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Only set is checked for null; packs and documents are stored as given, and writeBody and
     * hashCode dereference them.
     */
    public StickerSetItem(StickerSet set, ArrayList packs, ArrayList documents) {
        Intrinsics.checkNotNullParameter(set, "set");
        this.set = set;
        this.packs = packs;
        this.documents = documents;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // getClass on a null set throws NullPointerException, so writing stops before any byte
        // reaches the stream.
        this.set.getClass();
        Serializer.writeObject(this.set, stream);
        ArrayList packs = this.packs;
        // Each vector is written by hand as the same constant, then the element count, then every
        // element; documents follow packs with the same layout.
        stream.writeInt32(481674261);
        stream.writeInt32(packs.size());
        Iterator packsIterator = packs.iterator();
        while (packsIterator.hasNext()) {
            ((TlObject) packsIterator.next()).write(stream);
        }
        ArrayList documents = this.documents;
        stream.writeInt32(481674261);
        stream.writeInt32(documents.size());
        Iterator documentsIterator = documents.iterator();
        while (documentsIterator.hasNext()) {
            ((TlObject) documentsIterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1240849242;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerSetItem)) {
            return false;
        }
        StickerSetItem stickerSetItem = (StickerSetItem) obj;
        if (!Intrinsics.areEqual(this.set, stickerSetItem.set)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packs, stickerSetItem.packs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documents, stickerSetItem.documents)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines set.hashCode() * 31 with packs through addHash, then adds the documents hash,
        // so both lists must be non-null here.
        return this.documents.hashCode() + ToStringAndHash.addHash(this.packs, this.set.hashCode() * 31, 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StickerSetItem(set=");
        sb.append(this.set);
        sb.append(", packs=");
        sb.append(this.packs);
        sb.append(", documents=");
        return ToStringAndHash.appendListAndClose(sb, this.documents, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.set;
        int size = tlObject != null ? tlObject.getSize() : 0;
        int i = 0;
        int i2 = size + 4;
        Iterable iterable = this.packs;
        int packsSize;
        if (iterable == null) {
            packsSize = 0;
        } else {
            // 8 covers a vector's constant and count; a null list counts as 0 here, though
            // writeBody would fail on it.
            packsSize = 8;
            for (TlObject pack : (Iterable<TlObject>) iterable) {
                packsSize += pack.getSize();
            }
        }
        int i3 = i2 + packsSize;
        Iterable iterable2 = this.documents;
        if (iterable2 != null) {
            i = 8;
            for (TlObject document : (Iterable<TlObject>) iterable2) {
                i += document.getSize();
            }
        }
        // For example, a set of size 20, two packs of size 12 and an empty documents list give 24
        // + 32 + 8 = 64.
        return i3 + i;
    }

}
