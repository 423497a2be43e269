/*
 * Update wrapping an edited message together with pts and ptsCount. writeBody writes the nested
 * message through its own write, then the two 32-bit integers. getSize adds the message's size to
 * the fixed part.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateEditChannelMessage implements Update2 {
    public static final ConstructorFactory CONSTRUCTOR = new ConstructorFactory(12);
    /**
     * Must be set before writeBody or hashCode is called; getSize and equals handle null.
     */
    public MessageBase message;
    public int pts;
    public int ptsCount;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateEditChannelMessage)) {
            return false;
        }
        UpdateEditChannelMessage updateEditChannelMessage = (UpdateEditChannelMessage) other;
        if (!Intrinsics.areEqual(this.message, updateEditChannelMessage.message)) {
            return false;
        }
        if (this.pts != updateEditChannelMessage.pts) {
            return false;
        }
        if (this.ptsCount != updateEditChannelMessage.ptsCount) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier combination of message, pts and ptsCount, in that order.
     */
    @Override
    public int hashCode() {
        return (((this.message.hashCode() * 31) + this.pts) * 31) + this.ptsCount;
    }

    public final MessageBase getMessage() {
        return this.message;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The nested message's own write comes first, so its bytes precede pts and ptsCount.
        this.message.write(stream);
        stream.writeInt32(this.pts);
        stream.writeInt32(this.ptsCount);
    }

    @Override
    public int getConstructorId() {
        return 457133559;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * Message size plus 12, of which 8 are for pts and ptsCount and 4 are beyond the body. For
     * example, a 40-byte message gives 52 and a null message gives 12.
     */
    @Override
    public int getSize() {
        MessageBase messageBase = this.message;
        return (messageBase != null ? messageBase.getSize() : 0) + 12;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("UpdateEditChannelMessage(message=").append(this.message)
                .append(", pts=").append(this.pts).append(", ptsCount="), this.ptsCount, ')');
    }
}
