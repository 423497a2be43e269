/*
 * Holds a list of theme objects together with a 64-bit hash, and writes them as an int64 followed
 * by a vector. equals, hashCode and toString cover both fields. getSize adds up each theme's own
 * reported size, so the estimate depends on every element's getSize.
 */
package com.mimezo.account;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThemesItem implements ObjectVariant {
    public static final TypeReaderFactory CREATOR = new TypeReaderFactory(14);
    /**
     * The hash is written first and is compared in equals before the list.
     */
    public long hash;

    public ArrayList themes;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        long j = this.hash;
        stream.writeInt64(j);
        // The vector header is written through Serializer. Each element then writes itself in list
        // order, so the order of themes is kept on the wire.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.themes);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1707242387;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemesItem)) {
            return false;
        }
        ThemesItem themesItem = (ThemesItem) other;
        if (this.hash != themesItem.hash) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themes, themesItem.themes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long loaderCallbacksImpl = this.hash;
        // The hash is folded to 32 bits, multiplied by 31, and added to the list's hashCode, or to
        // 0 when themes is null. For hash 1 and a null list, the result is 31.
        return (this.themes == null ? 0 : this.themes.hashCode()) + (((int) (loaderCallbacksImpl ^ (loaderCallbacksImpl >>> 32))) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendObjectAndClose(new StringBuilder("ThemesItem(hash=").append(this.hash).append(", themes="), this.themes, ')');
    }

    @Override
    public final int getSize() {
        Iterable iterable = this.themes;
        int s = 0;
        // A null list adds nothing here, so the total falls back to 12 bytes.
        if (iterable == null) {
            s = 0;
        } else {
            // Eight bytes are counted for the vector header, plus the size of each element. Two
            // themes of sizes 20 and 30 give 58.
            int i = 8;
            for (TlObject tlObject : (Iterable<TlObject>) iterable) {
                i += tlObject.getSize();
            }
            s = i;
        }
        // The extra 8 bytes are the int64 hash and the 4 bytes are the constructor id. For the
        // 58-byte vector above, the total is 70.
        return (s + 8) + 4;
    }
}
