/*
 * Holds an int64 id and a title string, serialized in that order, with equality and hashing over
 * both fields. getSize computes the byte count of that layout, including the length prefix and
 * padding of the string.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class ChatForbidden implements Identifiable {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(17);
    public long id;
    public String title;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The 8-byte id comes before the string, and getSize counts the bytes in that same order.
        stream.writeInt64(this.id);
        stream.writeString(this.title);
    }

    @Override
    public final int getConstructorId() {
        return 1704108455;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChatForbidden)) {
            return false;
        }
        if(this.id != ((ChatForbidden)other).id) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((ChatForbidden)other).title)) {
            return false;
        }
        return true;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Takes the Long.hashCode form of id (high and low halves xored), multiplies it by 31 and
        // adds the title's hash. title must be non-null here.
        return this.title.hashCode() + ((int)(id ^ id >>> 32)) * 0x1F;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.finish(new StringBuilder("ChatForbidden(id=").append(this.id).append(", title="), this.title, ')');
    }

    @Override
    public final int getSize() {
        int length = Utf8Utils.utf8Length(this.title);
        // A string under 254 bytes gets a one-byte length prefix and a longer one gets a four-byte
        // prefix. For example, a 3-byte title gives 4, which needs no padding.
        int size = length < 0xFE ? length + 1 : length + 4;
        // strings are padded to a multiple of four bytes
        int remainder = size & 3;
        size += remainder == 0 ? 0 : 4 - remainder;
        // Adds 8 for id and 4 matching the int constructor ID, so the 3-byte title example totals
        // 16.
        return size + 12;
    }
}
