/*
 * Reports an edited message together with two counters, pts and ptsCount. writeBody writes the
 * nested message first through its own write, then the two ints. getSize adds the message's size,
 * or 0 when it is null, to a fixed 12 bytes. equals compares the message with equals and the
 * counters by value, and hashCode uses the same three fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateEditMessage
implements Update2 {
    public static final ConstructorFactory FACTORY = new ConstructorFactory(13);

    public MessageDeletedType message;

    public int pts;

    public int ptsCount;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The message must go first: getSize and the field order both assume the nested object
        // precedes the counters.
        message.write(stream);
        stream.writeInt32(pts);
        stream.writeInt32(ptsCount);
    }

    public final MessageDeletedType getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("UpdateEditMessage(message=").append(message).append(", pts=").append(pts)
                .append(", ptsCount="), ptsCount, ')');
    }

    @Override
    public int getSize() {
        TlObject tlObject = message;
        // 12 is the two 4-byte counters plus 4 more bytes; a nested message of 20 bytes makes 32.
        return (tlObject != null ? tlObject.getSize() : 0) + 12;
    }

    @Override
    public int getConstructorId() {
        return -469536605;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateEditMessage)) {
            return false;
        }
        UpdateEditMessage that = (UpdateEditMessage) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(message, that.message)) {
            return false;
        }
        if (pts != that.pts) {
            return false;
        }
        return ptsCount == that.ptsCount;
    }

    @Override
    public int hashCode() {
        // Combines the same fields equals checks, with multiplier 31, so equal updates get equal
        // hashes.
        return (message.hashCode() * 31 + pts) * 31 + ptsCount;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
