/*
 * Models a message action that records a migration from another chat, holding a title string and a
 * 64-bit chat id, and sizes and writes it in a tagged binary format. write passes the object to
 * Serializer.writeObject and writeBody emits title then chatId. getSize counts the same bytes plus
 * 4 for the constructor id, so it must change whenever writeBody does.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionChannelMigrateFrom implements TlMessageAction {

    public static final ConstructorDescriptorC CREATOR = new ConstructorDescriptorC(5);

    /**
     * Expected to be non-null wherever hashCode or getSize runs, since both read it directly.
     */
    public String title;

    public long chatId;

    @Override
    public String toString() {
        return "MessageActionChannelMigrateFrom(title=" + title + ", chatId=" + chatId + ')';
    }

    @Override
    public int getConstructorId() {
        return -365344535;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageActionChannelMigrateFrom)) return false;
        final MessageActionChannelMigrateFrom that = (MessageActionChannelMigrateFrom) other;
        if (!(Intrinsics.areEqual(title, that.title))) return false;
        if (!(chatId == that.chatId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        // Folds the high and low 32-bit halves of chatId together, the same mix Long.hashCode
        // uses.
        result = 31 * result + (int)(chatId ^ (chatId >>> 32));
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        int len = 0;
        {
            // string: length prefix (1 byte below 254, else 4), padded to 4 bytes
            final int prev = len;
            int textLen = Utf8Utils.utf8Length(title);
            if (textLen < 254) {
                textLen++;
            } else {
                textLen += 4;
            }
            // Example: a 5-byte title becomes 6 with its prefix, 6 & 3 is 2, so 2 pad bytes bring
            // it to 8.
            final int i = textLen & 3;
            final int pad = i == 0 ? 0 : 4 - i;
            len = prev + textLen + pad;
        }
        // The 12 is the 4-byte constructor id plus the 8-byte chatId; a 3-byte title gives 4 + 12
        // = 16.
        return 0 + len + 12;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(title);
        stream.writeInt64(chatId);
    }
}
