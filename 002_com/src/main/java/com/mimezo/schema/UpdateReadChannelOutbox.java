/*
 * Mutable update holding a channel id and a maxId. writeBody writes them as a 64-bit and a 32-bit
 * integer, so getSize is a fixed 16 once the 4-byte constructor id is added. equals and hashCode
 * compare both fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class UpdateReadChannelOutbox implements Update2 {
    public static final ObjectDeserializer FACTORY = new ObjectDeserializer(22);
    public long channelId;
    public int maxId;

    /**
     * No-argument form that starts both fields at 0. The fields are public and can be set
     * afterwards.
     */
    public UpdateReadChannelOutbox() {
        this(0L, 0);
    }

    public UpdateReadChannelOutbox(long channelId, int maxId) {
        this.channelId = channelId;
        this.maxId = maxId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.channelId);
        stream.writeInt32(this.maxId);
    }

    @Override
    public final int getConstructorId() {
        return -1218471511;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateReadChannelOutbox)) {
            return false;
        }
        UpdateReadChannelOutbox updateReadChannelOutbox = (UpdateReadChannelOutbox) other;
        if (this.channelId != updateReadChannelOutbox.channelId) {
            return false;
        }
        return this.maxId == updateReadChannelOutbox.maxId;
    }

    /**
     * Folds the long into an int the same way Long.hashCode does, then combines it with maxId
     * using 31.
     */
    @Override
    public final int hashCode() {
        long id = this.channelId;
        return (((int) (id ^ (id >>> 32))) * 31) + this.maxId;
    }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateReadChannelOutbox(channelId=");
        sb.append(this.channelId);
        sb.append(", maxId=");
        return ToStringHelper.appendAndClose(sb, this.maxId, ')');
    }

    /**
     * 4 bytes for the constructor id, 8 for channelId and 4 for maxId.
     */
    @Override
    public final int getSize() {
        return 16;
    }
}
