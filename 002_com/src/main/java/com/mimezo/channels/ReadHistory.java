/*
 * Carries a channel and a maxId for a request with the same wire layout as DeleteHistory: the
 * channel encoding, then one 32-bit int. It differs in reply handling, passing the response to
 * Serializer's shared list reader instead of checking for boolean constructors. Both fields are
 * mutable, so changing them after an instance is hashed changes hashCode and equality.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class ReadHistory implements TlMethod {
    /**
     * Factory argument 21; every class here that uses ChannelsObjectFactory passes a different
     * argument.
     */
    public static final ChannelsObjectFactory CONSTRUCTOR = new ChannelsObjectFactory(21);

    public com.mimezo.schema.GroupCallBase channel;
    public int maxId;

    public ReadHistory(com.mimezo.schema.GroupCallBase channel, int maxId) {
        this.channel = channel;
        this.maxId = maxId;
    }

    @Override
    public int getConstructorId() {
        return -1252767031;
    }

    @Override
    public void writeBody(AbstractSerializedData stream12) {
        channel.write(stream12);
        // Written right after the channel; getSize's extra 8 bytes cover this int plus the
        // constructor id.
        stream12.writeInt32(maxId);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        return com.mimezo.tl.helper.Serializer.deserialize(com.mimezo.schema.TlReader.listReader, stream);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReadHistory)) {
            return false;
        }
        ReadHistory other = (ReadHistory) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        return maxId == other.maxId;
    }

    @Override
    public int hashCode() {
        // Example: a channel hash of 2 and maxId 100 give 2*31+100 = 162.
        return channel.hashCode() * 31 + maxId;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("ReadHistory(channel=").append(channel).append(", maxId="), maxId, ')');
    }

    @Override
    public int getSize() {
        TlObject channel = this.channel;
        int size;
        if (channel != null) {
            size = channel.getSize();
        } else {
            size = 0;
        }
        // constructor id and maxId
        size += 8;
        return size;
    }
}
