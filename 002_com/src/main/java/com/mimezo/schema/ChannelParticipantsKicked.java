/*
 * Wraps a single non-null string and serializes it as one length-prefixed string. getSize works
 * out the string's size as a 1- or 4-byte length prefix plus the bytes, padded to a multiple of
 * four, and adds a fixed 4-byte prefix. Equality and hashing depend only on that string.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class ChannelParticipantsKicked implements TL_channelParticipantsFilter {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(10);
    public final String q;

    public ChannelParticipantsKicked(String q) {
        // A null value is rejected here, which keeps q non-null for hashCode.
        Intrinsics.checkNotNullParameter(q, "q");
        this.q = q;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.q);
    }

    @Override
    public int getSize() {
        int i;
        String str = this.q;
        // After the constructor's check this branch is not taken; a null string would add no body
        // bytes.
        if (str == null) {
            i = 0;
        } else {
            int length = Utf8Utils.utf8Length(str);
            // Lengths under 254 take a 1-byte prefix and longer ones take 4. Example: a 5-byte
            // query gives 6, padded by 2 to 8, so getSize returns 12.
            i = (length < 254 ? 1 : 4) + length;
            int i2 = i & 3;
            if (i2 != 0) {
                i += 4 - i2;
            }
        }
        return 4 + i;
    }

    @Override
    public int getConstructorId() {
        return -1548400251;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelParticipantsKicked)) {
            return false;
        }
        ChannelParticipantsKicked other = (ChannelParticipantsKicked) o;
        if (!Intrinsics.areEqual(this.q, other.q)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.q.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return Serializer.finishWithString(new StringBuilder("ChannelParticipantsKicked(q="), this.q, ')');
    }
}
