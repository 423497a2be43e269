/*
 * Holds one inline callback-query update and writes it in a fixed field order, led by a flags word
 * that marks which optional fields follow. writeBody, getSize, equals, hashCode and toString all
 * cover the same six fields, so a new field must be added to each. getSize has to match the bytes
 * writeBody emits.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

import java.util.Arrays;

public final class UpdateInlineBotCallbackQuery implements Update2 {
    public static final ConstructorFactory CREATOR = new ConstructorFactory(23);
    public long chatInstance;
    public String gameShortName;
    public byte[] data;
    public long queryId;
    public long userId;
    public ObjectBaseC msgId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        String str = gameShortName;
        boolean hasData = data != null;
        boolean hasGameShortName = str != null;
        // Bit 1 marks data and bit 2 marks gameShortName, and each is written at the end only when
        // its bit is set; data present with no name writes 1.
        stream.writeInt32((hasData ? 1 : 0) | (hasGameShortName ? 2 : 0));
        stream.writeInt64(queryId);
        stream.writeInt64(userId);
        // msgId is written without a null check and must be set first.
        msgId.write(stream);
        stream.writeInt64(chatInstance);
        if (hasData) {
            byte[] bytes = data;
            kotlin.jvm.internal.Intrinsics.checkNotNull(bytes);
            stream.writeByteArray(bytes);
        }
        if (hasGameShortName) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1763610706;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof UpdateInlineBotCallbackQuery) {
            long id = queryId;
            UpdateInlineBotCallbackQuery other = (UpdateInlineBotCallbackQuery) obj;
            // data is compared by content with Arrays.equals, and hashCode uses Arrays.hashCode to
            // match, so equal arrays in different objects still count as equal.
            return id == other.queryId &&
                    userId == other.userId &&
                    kotlin.jvm.internal.Intrinsics.areEqual(msgId, other.msgId) &&
                    chatInstance == other.chatInstance &&
                    Arrays.equals(data, other.data) &&
                    kotlin.jvm.internal.Intrinsics.areEqual(gameShortName, other.gameShortName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(queryId, userId, msgId, chatInstance, Arrays.hashCode(data), gameShortName);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeTo(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateInlineBotCallbackQuery(queryId=");
        sb.append(queryId);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", msgId=");
        sb.append(msgId);
        sb.append(", chatInstance=");
        sb.append(chatInstance);
        sb.append(", data=");
        ByteArrayFormatter.appendBytes(data, sb, ", gameShortName=");
        return Serializer.appendEnd(sb, gameShortName, ')');
    }

    @Override
    public final int getSize() {
        byte[] bytes = data;
        int size;
        if (bytes == null) {
            size = 0;
        } else {
            int pad = bytes.length;
            // Byte arrays and strings take a 1-byte length prefix below 254 bytes and a 4-byte one
            // otherwise, then pad to a multiple of 4: 10 bytes becomes 11 and pads to 12, and 300
            // bytes becomes 304 with no padding.
            if (pad < 254) {
                pad += 1;
            } else {
                pad += 4;
            }
            int i2 = pad & 3;
            if (i2 != 0) {
                i2 = 4 - i2;
            }
            size = pad + i2;
        }
        // The 8 covers chatInstance.
        int i3 = size + 8;
        String str = gameShortName;
        if (str != null) {
            // The string is sized by its UTF-8 byte count, not its char count, with the same
            // prefix and padding rule.
            int len2 = Utf8Utils.utf8Length(str);
            if (len2 < 254) {
                len2 += 1;
            } else {
                len2 += 4;
            }
            int i4 = len2 & 3;
            int i5 = 0;
            if (i4 != 0) {
                i5 = 4 - i4;
            }
            int len3 = len2 + i5;
            i3 += len3;
        }
        // queryId and userId make the 16; the last 8 covers the flags word and one more 4-byte
        // word. With 10 data bytes, no name and a 12-byte msgId: 12 + 8 + 12 + 16 + 8 = 56.
        return msgId.getSize() + i3 + 16 + 8;
    }
}
