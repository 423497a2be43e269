/*
 * Wraps a single message string, which is written as the whole body. getSize predicts the boxed
 * length from the string's UTF-8 size.
 */
package com.mimezo.api;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;

public final class InviteText implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
    public static final SchemaFactory CREATOR = new SchemaFactory(20);

    public String message;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.message);
    }

    @Override
    public final int getConstructorId() {
        return 415997816;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof InviteText) && kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((InviteText) obj).message);
    }

    @Override
    public final int hashCode() {
        // message must be non-null here, because hashCode is called on it directly.
        return this.message.hashCode();
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InviteText(message=");
        return Serializer.appendStringAndClose(sb, this.message, ')');
    }

    @Override
    public final int getSize() {
        // the message is length-prefixed and padded to a multiple of 4 bytes
        String value = this.message;
        int valueLen = Utf8Utils.utf8Length(value);
        int length = valueLen >= 254 ? valueLen + 4 : valueLen + 1;
        // Same length prefix and padding rule as the other types, plus 4 for the constructor id.
        // Example: "hi" is 2 bytes, 3 with its prefix, padded to 4, total 8.
        return length + ((length & 3) != 0 ? 4 - (length & 3) : 0) + 4;
    }
}
