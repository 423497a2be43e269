/*
 * Marks a span of message text as a link: offset and length locate the span, and url holds the
 * target. writeBody writes offset, length and url in that order, and getSize sums the same fields.
 * The TextEntity getters and setters let callers read or shift the span in place. Changing offset
 * or length also changes what writeBody emits and what equals and hashCode see.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class MessageEntityTextUrl implements TextEntity {

    public static final TlObjectReader DESERIALIZER = new TlObjectReader(8);
    public int offset;
    public int length;
    public String url;

    public MessageEntityTextUrl(int offset, int length, String url) {
        this.offset = offset;
        this.length = length;
        this.url = url;
    }

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
        // The order is two ints and then the string, which getSize relies on.
        stream.writeString(this.url);
    }

    public static final int static_CONSTRUCTOR_ID = 1990644519;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageEntityTextUrl)) return false;
        MessageEntityTextUrl o = (MessageEntityTextUrl) other;
        if (this.offset != o.offset) return false;
        if (this.length != o.length) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, o.url)) return false;
        return true;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public int hashCode() {
        int result = this.offset;
        result = 31 * result + this.length;
        result = 31 * result + this.url.hashCode();
        return result;
    }

    @Override
    public void setLength(int v) {
        // Mutates the instance, so an instance already held in a hash set or used as a map key
        // should not be changed.
        this.length = v;
    }

    @Override
    public void setOffset(int v) {
        this.offset = v;
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageEntityTextUrl(offset=").append(this.offset).append(", length=").append(this.length).append(", url=").append(this.url).append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        int s = 8;
        // 8 bytes cover the constructor id and offset, and 4 more cover length, giving 12 before
        // the url.
        s += 4;
        String str = this.url;
        if (str != null) {
            int v = Utf8Utils.utf8Length(str);
            // For example, a 20-byte url gives 21 with its prefix, padded to 24, for a total of
            // 36.
            v += (v < 254 ? 1 : 4);
            s += v + ((v & 3) == 0 ? 0 : (4 - (v & 3)));
        }
        return s;
    }
}
