/*
 * Wraps a single string message in a serializable record whose size is 4 bytes plus the prefixed,
 * padded string. write goes through Serializer.writeObject and writeBody emits only the string.
 * There is no constructor, so message is set through the public field after construction.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class MessageActionCustomAction implements InputPeerTypeMarker {
    public static final ObjectFactory3 CONSTRUCTOR = new ObjectFactory3(13);
    public String message;

    @Override
    public int getConstructorId() {
        return -85549226;
    }

    @Override
    public int getSize() {
        int size = 4;
        // length prefix (1 or 4 bytes) plus padding to a multiple of 4
        int messageLength = Utf8Utils.utf8Length(this.message);
        messageLength += messageLength < 254 ? 1 : 4;
        // For message "hi": 2 bytes plus a 1-byte prefix is 3, padded by 1 to 4, so getSize
        // returns 8.
        size += messageLength + ((messageLength & 3) == 0 ? 0 : 4 - (messageLength & 3));
        return size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.message);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageActionCustomAction(message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // message is dereferenced directly, so hashing needs it non-null.
        result = result * 31 + this.message.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageActionCustomAction)) return false;
        MessageActionCustomAction that = (MessageActionCustomAction) other;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

}
