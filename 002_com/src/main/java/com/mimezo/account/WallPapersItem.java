/*
 * Implements WallPapers with content: a 64-bit hash and a list of wallpaper objects, written as an
 * int64 followed by a vector. getSize mirrors that layout, and equals and hashCode combine the
 * hash and the list. CONSTRUCTOR is a TypeReaderFactory with index 26.
 */
package com.mimezo.account;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class WallPapersItem implements WallPapers {
    public long hash;
    public ArrayList wallpapers;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
        // The vector uses id 481674261, and each element writes its own encoding in list order.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.wallpapers);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public int getConstructorId() {
        return -842824308;
    }

    @Override
    public int getSize() {
        int size = 0;
        if (this.wallpapers != null) {
            Iterator iterator = this.wallpapers.iterator();
            // The header takes 8 bytes and then each element's size is added, so an empty list
            // yields 8 and a null list 0.
            for (size = 8; iterator.hasNext(); size += ((TlObject) iterator.next()).getSize()) {
            }
        }
        // Adds 4 for a word that writeBody does not write and 8 for the int64 hash. Two wallpapers
        // of 40 and 60 bytes give 4 + 108 + 8 = 120.
        return 4 + size + 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof WallPapersItem)) {
            return false;
        } else {
            WallPapersItem other = (WallPapersItem) obj;
            if (this.hash != other.hash) {
                return false;
            } else {
                return Intrinsics.areEqual(this.wallpapers, other.wallpapers);
            }
        }
    }

    @Override
    public int hashCode() {
        long hash = this.hash;
        // The long is folded by xoring its halves, and wallpapers must be non-null here.
        return (int) (hash ^ hash >>> 32) * 31 + this.wallpapers.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("WallPapersItem(hash=")).append(this.hash).append(", wallpapers=");
        return ToStringAndHash.closeWithObject(builder, this.wallpapers, ')');
    }

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(26);
}
