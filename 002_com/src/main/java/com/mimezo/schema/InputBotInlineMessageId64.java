/*
 * A fixed-size value of four numbers, written in declaration order as int32, int64, int32 and
 * int64, with equals, hashCode and toString covering the same four fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputBotInlineMessageId64 implements InputBotInlineMessageId {

    public int dcId;
    public long ownerId;
    public int messageId;
    public long accessHash;
    public static final ObjectReader factory = new ObjectReader(1);

    @Override
    public final void writeBody(AbstractSerializedData stream) {

        Intrinsics.checkNotNullParameter(stream, "stream");
        // These four writes are the whole layout: 4 + 8 + 4 + 8 = 24 bytes of body.
        stream.writeInt32(dcId);
        stream.writeInt64(ownerId);
        stream.writeInt32(messageId);
        stream.writeInt64(accessHash);
    }

    @Override
    public final int getConstructorId() {
        return -1227287081;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (other instanceof InputBotInlineMessageId64) {

            InputBotInlineMessageId64 that = (InputBotInlineMessageId64) other;
            if (dcId == that.dcId && ownerId == that.ownerId &&
                    messageId == that.messageId && accessHash == that.accessHash) {
                return true;
            }
            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {

        long tmp;
        // ownerId is added without a prior multiply by 31, while messageId and accessHash each
        // follow one, and each long is folded as its high 32 bits XOR its low 32 bits. For
        // example, dcId 2, ownerId 0, messageId 1 and accessHash 0 give 62, then 62, then 1923,
        // then 59613.
        int h = dcId * 31;

        tmp = ownerId;
        h = h + ((int) (tmp ^ tmp >>> 32));

        h = h * 31 + messageId;
        tmp = accessHash;
        h = h * 31 + ((int) (tmp ^ tmp >>> 32));

        return h;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeTo(this, tlStream);
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InputBotInlineMessageID64(dcId=");
        stringBuilder.append(dcId);
        stringBuilder.append(", ownerId=");
        stringBuilder.append(ownerId);
        stringBuilder.append(", id=");
        stringBuilder.append(messageId);
        stringBuilder.append(", accessHash=");
        stringBuilder.append(accessHash);
        stringBuilder.append(')');

        return stringBuilder.toString();
    }

    @Override
    public final int getSize() {
        // A constant, since every field has a fixed width: the 24 bytes written by writeBody plus
        // 4 more.
        return 28;
    }
}
