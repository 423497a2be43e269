/*
 * Carries a single title string, which writeBody writes as a TL string. getSize reproduces that
 * string's encoded length so the size matches the bytes written.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionChannelCreate implements InputPeerTypeMarker {
    public static final ObjectFactory3 Companion = new ObjectFactory3(4);
    public static final int CONSTRUCTOR_ID = -1781355374;
    public String title;

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return Serializer.appendToString(new StringBuilder("MessageActionChannelCreate(title="), this.title, ')');
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.title);
    }

    @Override
    public int getSize() {
        // TL string: 1- or 4-byte length prefix, padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.title);
        if (length < 254) {
            // A 4-byte title becomes 5 with its one-byte prefix. It is then padded by 3 to 8, and
            // adding 4 gives 12.
            length++;
        } else {
            // From 254 bytes on, the prefix takes four bytes. A 300-byte title becomes 304, which
            // is already aligned, so the result is 308.
            length += 4;
        }
        int remainder = length & 3;
        // Masking with 3 gives the number of bytes past the last 4-byte boundary. The final 4 is
        // the constructor ID.
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MessageActionChannelCreate)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title, ((MessageActionChannelCreate) other).title)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }
}
