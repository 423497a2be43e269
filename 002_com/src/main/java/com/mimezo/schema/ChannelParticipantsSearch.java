/*
 * Wraps a single query string as a serializable object whose body is just that string. getSize
 * must match writeBody's string encoding plus the 4-byte constructor ID. Equality and hashing
 * depend only on query.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class ChannelParticipantsSearch implements ObjectType {
    public static final TlObjectFactory CREATOR = new TlObjectFactory(12);
    public final String query;

    public ChannelParticipantsSearch(String query) {
        // A null query is rejected here, reported under the parameter name "q", which is what lets
        // hashCode call query.hashCode directly.
        Intrinsics.checkNotNullParameter(query, "q");
        this.query = query;
    }

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.query);
    }

    @Override
    public final int getConstructorId() {
        return 106343499;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelParticipantsSearch)) {
            return false;
        }
        return Intrinsics.areEqual(this.query, ((ChannelParticipantsSearch) obj).query);
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.closeWithString(new StringBuilder("ChannelParticipantsSearch(q="), this.query, ')');
    }

    @Override
    public final int getSize() {
        int i;
        String str = this.query;
        if (str != null) {
            int utf8Length = Utf8Utils.utf8Length(str);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int paddingLength = utf8Length & 3;
            if (paddingLength != 0) {
                paddingLength = 4 - paddingLength;
            }
            // For an empty query, 0 + 1 = 1 byte, padded by 3 to 4, so getSize returns 8. A 3-byte
            // query gives 4 bytes with no padding, so it also returns 8.
            i = utf8Length + paddingLength;
        } else {
            i = 0;
        }
        // The leading 4 is the constructor ID written ahead of the body.
        return 4 + i;
    }
}
