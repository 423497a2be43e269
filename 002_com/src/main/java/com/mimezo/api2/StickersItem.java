/*
 * Holds a long hash and a list of sticker objects and writes them as the hash followed by the list
 * in vector form. getSize counts those bytes, and equals, hashCode and toString cover both fields.
 * The class implements TlRequest and defines no response parser of its own.
 */
package com.mimezo.api2;

import com.mimezo.schema.ArrayToString;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickersItem implements TlRequest {
    public static final TypeReader TYPE_INFO = new TypeReader(25);

    public long hash;

    public ArrayList stickers;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
        // Serializer.openVector takes the stream first and the list last, unlike beginVector in
        // SendMedia. The returned iterator drives each sticker's own write.
        Iterator it2 = Serializer.openVector(stream, 0x1CB5C415, this.stickers);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(stream);
        }
    }

    @Override
    public final int hashCode() {
        long j = this.hash;
        // A null list contributes 0, so the result then rests on hash alone.
        return (this.stickers == null ? 0 : this.stickers.hashCode()) + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final int getSize() {
        ArrayList arrayList = this.stickers;
        int iV = 8;
        if (arrayList == null) {
            iV = 0;
        } else {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                iV += ((TlObject) it2.next()).getSize();
            }
        }
        // 12 is the 8-byte hash plus 4 bytes of overhead. The list adds 8 plus its items, so two
        // stickers of 20 and 24 bytes give 8 + 44 = 52 and a total of 64, while a null list adds
        // nothing.
        return 12 + iV;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StickersItem)) return false;
        StickersItem other = (StickersItem)o;
        if (this.hash != other.hash) return false;
        if (!Intrinsics.areEqual(stickers, other.stickers)) return false;
        return true;
    }

    @Override
    public final int getConstructorId() {
        return 0x30A6EC7E;
    }

    @Override
    public final String toString() {
        long j = this.hash;
        ArrayList arrayList = this.stickers;
        StringBuilder sb = new StringBuilder("StickersItem(hash=");
        sb.append(j);
        sb.append(", stickers=");
        return ArrayToString.appendEnd(sb, arrayList, ')');
    }
}
