/*
 * Pairs a url string with a 64-bit chat id, written as a padded string followed by an int64. There
 * is no explicit constructor, so a new instance has url null and chatId 0 until the public fields
 * are set. equals tolerates a null url, but hashCode calls url.hashCode() and needs it set.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class RecentMeUrlChat implements RecentMeUrl {
    public static final ObjectFactory2 TYPE_INFO = new ObjectFactory2(20);
    public String url;
    public long chatId;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.url);
        stream.writeInt64(this.chatId);
    }

    @Override
    public int getConstructorId() {
        return -1294306862;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecentMeUrlChat)) {
            return false;
        } else {
            RecentMeUrlChat it = (RecentMeUrlChat) other;
            if (!Intrinsics.areEqual(this.url, it.url)) {
                return false;
            } else {
                return this.chatId == it.chatId;
            }
        }
    }

    @Override
    public int hashCode() {
        // Multiplier-31 combination of the url hash and the chat id, with the id folded by XOR of
        // its 32-bit halves.
        return this.url.hashCode() * 31 + (int) (this.chatId ^ this.chatId >>> 32);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        String url = this.url;
        long chatId = this.chatId;
        return ArrayToString.appendAndBuild((new StringBuilder("RecentMeUrlChat(url=")).append(url).append(", chatId="), chatId, ')');
    }

    @Override
    public int getSize() {
        int length = Utf8Utils.utf8Length(this.url);
        // One prefix byte for lengths under 254, four otherwise.
        int size = length < 254 ? length + 1 : length + 4;

        // pad the string to a multiple of 4 bytes
        int rest = size & 3;
        if (rest != 0) {
            size += 4 - rest;
        }

        // The 12 is the 8-byte chatId plus 4 bytes beyond the fields that writeBody writes. A
        // 10-byte url becomes 11, pads to 12, and gives a total of 24.
        return size + 12;
    }
}
