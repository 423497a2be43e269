/*
 * Update carrying a channel id and an optional pts, where a null pts means absent. writeBody
 * encodes presence in a leading flags word, and getSize adds 4 bytes only when pts is set.
 * Equality and hashing treat a null pts as a distinct value.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateChannelTooLong implements Update2 {
    public static final ObjectFactory CONSTRUCTOR = new ObjectFactory(20);
    public long channelId;
    /**
     * Nullable; null is written as a cleared flag bit with no value.
     */
    public Integer pts;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateChannelTooLong)) {
            return false;
        }
        UpdateChannelTooLong updateChannelTooLong = (UpdateChannelTooLong) other;
        if (this.channelId != updateChannelTooLong.channelId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pts, updateChannelTooLong.pts)) {
            return false;
        }
        return true;
    }

    /**
     * Folds channelId like Long.hashCode and adds 0 for a null pts, so a null pts and a pts of 0
     * hash the same.
     */
    @Override
    public int hashCode() {
        long j = this.channelId;
        int i = ((int) (j ^ (j >>> 32))) * 31;
        Integer num = this.pts;
        return i + (num == null ? 0 : num.hashCode());
    }

    public final long getChannelId() {
        return this.channelId;
    }

    public final Integer getPts() {
        return this.pts;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Integer num = this.pts;
        // flags: bit 0 marks that pts is present
        int i = 0;
        if (num != null) {
            i = 1;
        }
        // The flags word goes first. pts is appended only when bit 0 is set, after the 8-byte
        // channelId.
        stream.writeInt32(i);
        stream.writeInt64(this.channelId);
        if (i != 0) {
            Serializer.writeInteger(num, stream);
        }
    }

    @Override
    public int getConstructorId() {
        return 277713951;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * For example, a null pts gives 0 + 16 = 16 and pts 5 gives 4 + 16 = 20; each is 4 more than
     * the body bytes (12 or 16).
     */
    @Override
    public int getSize() {
        int i2;
        if (this.pts == null) {
            i2 = 0;
        } else {
            i2 = 4;
        }
        i2 += 16;
        return i2;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendValueAndClose(new StringBuilder("UpdateChannelTooLong(channelId=").append(this.channelId)
                .append(", pts="), this.pts, ')');
    }
}
