/*
 * Carries a single title string. writeBody writes it, getSize computes its encoded length with
 * prefix and padding plus the 4-byte constructor ID, and equals, hashCode and toString use title
 * alone.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class MessageActionChatEditTitle implements TlMessageAction {
    public static final MessageActionFactory CREATOR = new MessageActionFactory(10);
    public String title;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.title);
    }

    @Override
    public final int getConstructorId() {
        return -1247687078;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageActionChatEditTitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, ((MessageActionChatEditTitle) obj).title);
    }

    /**
     * getTitle is declared here directly, not as an override of an interface method.
     */
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // title must be non-null, because hashCode calls String.hashCode on it directly.
        return this.title.hashCode();
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.closeWithString(new StringBuilder("MessageActionChatEditTitle(title="), this.title, ')');
    }

    @Override
    public final int getSize() {
        String str = this.title;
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
        // A 253-byte title is the largest that keeps the 1-byte prefix: 253 + 1 = 254, padding is
        // 2, and with the constructor ID the total is 260.
        return utf8Length + paddingLength + 4;
    }
}
