/*
 * Wraps one query string, written as a TL string after the constructor id. getSize reproduces the
 * length prefix and padding of that string to predict the written length.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class ChannelParticipantsBanned implements ObjectType {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(8);
    public final String query;

    public ChannelParticipantsBanned(String query) {
        // The check reports the parameter as "q", the same label that toString prints.
        Intrinsics.checkNotNullParameter(query, "q");
        this.query = query;
    }

    @Override
    public int getConstructorId() {
        return 338142689;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.query);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ChannelParticipantsBanned) && Intrinsics.areEqual(this.query, ((ChannelParticipantsBanned) obj).query);
        }
        return true;
    }

    public int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "ChannelParticipantsBanned(q=" + this.query + ")";
    }

    @Override
    public int getSize() {
        int total = 0 + 4;
        String str = this.query;
        if (str != null) {
            int sizeUTF8 = Utf8Utils.utf8Length(str);
            // Strings of 254 bytes or more take a 4-byte length prefix, shorter ones a single
            // length byte.
            if (sizeUTF8 >= 254) {
                sizeUTF8 += 4;
            } else {
                sizeUTF8++;
            }
            // Pads the prefixed string to a multiple of 4. For "ab": 2 + 1 = 3, plus one padding
            // byte, so 4 + 4 = 8 in total. An empty query gives 1 + 3 padding, also 8.
            int i = sizeUTF8 & 3;
            if (i != 0) {
                total += 4 - i;
            }
            total += sizeUTF8;
        }
        return total;
    }
}
