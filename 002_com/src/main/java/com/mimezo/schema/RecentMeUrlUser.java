/*
 * Pairs a url string with a 64-bit user id and serializes them in that order, the string with its
 * length prefix and padding and the id as 8 bytes. getSize must stay in step with writeBody, and
 * equals and hashCode compare both fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;

public final class RecentMeUrlUser implements RecentMeUrl {
    public static final ObjectFactory2 FACTORY = new ObjectFactory2(24);
    public String url;
    public long userId;

    @Override
    public final int getConstructorId() {
        return -1188296222;
    }

    @Override
    public final int getSize() {
        int length = Utf8Utils.utf8Length(this.url);
        // short strings take a 1-byte length prefix, long ones 4 bytes; the total is padded to 4 bytes
        if (length >= 254) {
            length += 4;
        } else {
            length++;
        }
        int i = length & 3;
        // The 12 is the 8-byte userId plus 4. Example: a 10-byte url becomes 11 with its prefix,
        // 11 & 3 is 3 so one padding byte gives 12, and adding 12 yields 24.
        return length + (i == 0 ? 0 : 4 - i) + 12;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.url);
        tlStream.writeInt64(this.userId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RecentMeUrlUser(url=");
        sb.append(this.url);
        sb.append(", userId=");
        return ToStringAndHash.appendLongAndClose(sb, this.userId, ')');
    }

    public final int hashCode() {
        int hash = this.url.hashCode();
        long j = this.userId;
        // Folds the long into an int by xoring its high and low 32-bit halves, as Long.hashCode
        // does, then mixes in the url hash with the 31 multiplier.
        return (hash * 31) + ((int) (j ^ (j >>> 32)));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentMeUrlUser)) {
            return false;
        }
        RecentMeUrlUser recentMeUrlUser = (RecentMeUrlUser) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, recentMeUrlUser.url)) {
            return false;
        }
        if (this.userId != recentMeUrlUser.userId) {
            return false;
        }
        return true;
    }
}
