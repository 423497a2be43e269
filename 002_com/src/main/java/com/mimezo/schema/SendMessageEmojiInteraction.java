/*
 * Carries an emoticon, a message id and a DataJSON payload, writing them to the binary stream as a
 * string, a 32-bit int and a nested object, in that order. The constructor rejects a null
 * interaction but accepts a null emoticon. getSize mirrors writeBody's layout, so a caller can
 * size a buffer before writing.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageEmojiInteraction implements SendMessageAction {
    public String emoticon;
    public DataJSON interaction;
    public int msgId;
    public static final TlFactoryStatsGroup factory = new TlFactoryStatsGroup(3);

    @Override
    public int getConstructorId() {
        return 630664139;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public SendMessageEmojiInteraction(String emoticon, int msgId, DataJSON dataJSON) {
        // Throws NullPointerException for a null interaction; emoticon is not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(dataJSON, "interaction");
        this.emoticon = emoticon;
        this.msgId = msgId;
        this.interaction = dataJSON;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.emoticon);
        stream.writeInt32(this.msgId);
        DataJSON dataJSON = this.interaction;
        // getClass() throws NullPointerException here if interaction was set to null after
        // construction, before any of its bytes are written.
        dataJSON.getClass();
        Serializer.writeObject(dataJSON, stream);
    }

    @Override
    public int getSize() {
        String str = this.emoticon;
        int iUtf8Length = 0;
        int iUtf8Length2;
        if (str == null) {
            iUtf8Length2 = 0;
        } else {
            // length prefix of 1 or 4 bytes, then padding to a multiple of 4
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int i = length & 3;
            // Example: a 4-byte emoticon becomes 5 with its prefix, 5 & 3 = 1, so 3 padding bytes
            // give 8.
            iUtf8Length2 = length + (i == 0 ? 0 : 4 - i);
        }
        // 4 bytes for msgId plus 4 more that writeBody does not write.
        iUtf8Length2 += 8;
        DataJSON dataJSON = this.interaction;
        // A null interaction counts 0 bytes here, although writeBody would throw for it.
        if (dataJSON != null) {
            iUtf8Length = dataJSON.getSize();
        }
        return iUtf8Length2 + iUtf8Length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendMessageEmojiInteraction)) {
            return false;
        }
        SendMessageEmojiInteraction sendMessageEmojiInteraction = (SendMessageEmojiInteraction) other;
        // interaction is compared through its own equals; the emoticon comparison handles null.
        return Intrinsics.areEqual(this.emoticon, sendMessageEmojiInteraction.emoticon) && this.msgId == sendMessageEmojiInteraction.msgId && Intrinsics.areEqual(this.interaction, sendMessageEmojiInteraction.interaction);
    }

    @Override
    public int hashCode() {
        // interaction.data must be non-null here; a null emoticon hashes as 0.
        return ((((this.emoticon == null ? 0 : this.emoticon.hashCode()) * 31) + this.msgId) * 31) + this.interaction.data.hashCode();
    }

    @Override
    public String toString() {
        return "SendMessageEmojiInteraction(emoticon=" + this.emoticon + ", msgId=" + this.msgId + ", interaction=" + this.interaction + ')';
    }
}
