/*
 * Chat-theme change action carrying one emoticon string. writeBody writes the string, and getSize
 * computes its prefixed, padded length plus 4 bytes of overhead. Equality and hashing use only the
 * emoticon.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class MessageActionSetChatTheme implements TlMessageAction {
    public static final ObjectFactory3 CONSTRUCTOR = new ObjectFactory3(19);
    /**
     * Sized in UTF-8 bytes, not chars, so multi-byte characters count more than one each.
     */
    public String emoticon;

    @Override
    public final int getConstructorId() {
        return -1434950843;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.emoticon);
    }

    // Length prefix of 1 byte below 254 bytes, else 4 bytes, padded to 4 bytes, plus the constructor id.
    @Override
    public final int getSize() {
        // For example, a 4-byte emoticon becomes 5 with its prefix, pads to 8, and yields 12; a
        // 254-byte one becomes 258, pads to 260, and yields 264.
        int length = Utf8Utils.utf8Length(this.emoticon);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendField(new StringBuilder().append("MessageActionSetChatTheme(emoticon="), this.emoticon, ')');
    }

    @Override
    public final int hashCode() {
        // Requires a non-null emoticon, whereas equals accepts null through Intrinsics.areEqual.
        return this.emoticon.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageActionSetChatTheme)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.emoticon, (Object) ((MessageActionSetChatTheme) other).emoticon)) {
            return false;
        }
        return true;
    }
}
