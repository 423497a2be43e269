/*
 * Text entity marking a preformatted span by offset and length, with a language string. The
 * TextEntity setters let the span be moved or resized after creation. writeBody emits offset,
 * length and language in that order, and getSize reports the matching byte count.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityPre
implements TextEntity {
    public static final TlObjectReader FACTORY = new TlObjectReader(5);
    public int offset;
    public int length;
    /**
     * equals compares it null-aware, but hashCode dereferences it directly, so it needs a value
     * before hashing.
     */
    public String language;

    public MessageEntityPre(int offset, int length, String language) {
        this.offset = offset;
        this.length = length;
        this.language = language;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
        stream.writeString(this.language);
    }

    @Override
    public int getConstructorId() {
        return 1938967520;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof MessageEntityPre)) {
                return false;
            }
        } else {
            return true;
        }
        MessageEntityPre other = (MessageEntityPre)object;
        if (this.offset != other.offset) {
            return false;
        }
        if (this.length != other.length) {
            return false;
        }
        return Intrinsics.areEqual(this.language, other.language);
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    public int hashCode() {
        return (this.offset * 31 + this.length) * 31 + this.language.hashCode();
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("MessageEntityPre(offset=");
        stringBuilder.append(this.offset);
        stringBuilder.append(", length=");
        stringBuilder.append(this.length);
        stringBuilder.append(", language=");
        return Serializer.closeWithString(stringBuilder, this.language, ')');
    }

    @Override
    public int getSize() {
        int textLength;
        String language = this.language;
        // A null language counts 0 here. Otherwise the size is its UTF-8 length plus a 1-byte
        // prefix below 254 bytes, or a 4-byte prefix from 254 up.
        int languageSize = language == null ? 0 : (textLength = Utf8Utils.utf8Length(language)) + (textLength < 254 ? 1 : 4);
        boolean aligned = (languageSize & 3) == 0;
        // Pads to a multiple of 4 and adds 12 for the offset, the length and the constructor id.
        // Example: "java" is 4 bytes, 5 with its prefix, padded to 8, for a total of 20.
        return 12 + languageSize + (aligned ? 0 : 4 - (languageSize & 3));
    }

    @Override
    public void setLength(int length) {
        this.length = length;
    }
}
