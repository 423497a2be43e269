/*
 * Represents a request naming a channel and a list of message ids, encoded as the channel followed
 * by an integer vector. writeBody builds the vector by hand: a header value, the count, then one
 * 32-bit int per id. getSize counts the same 8 header bytes plus 4 per id. The reply goes through
 * Serializer's shared list reader. equals and hashCode cover both fields, and ArrayList equality
 * is ordered, so the same ids in a different order compare unequal.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;

public final class DeleteMessages implements TlMethod {
    /**
     * Uses ChannelsObjectFactory with argument 0, whereas DeleteChannel and DeleteHistory use
     * TlObjectFactory.
     */
    public static final ChannelsObjectFactory CONSTRUCTOR = new ChannelsObjectFactory(0);

    public com.mimezo.schema.GroupCallBase channel;
    public ArrayList<Integer> messageIds;

    public DeleteMessages(com.mimezo.schema.GroupCallBase channel, ArrayList<Integer> id) {
        this.channel = channel;
        this.messageIds = id;
    }

    @Override
    public int getConstructorId() {
        return -240171242;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        channel.write(stream);
        ArrayList<Integer> vector4 = messageIds;
        // Header value written ahead of the count; it is the same value other classes here pass to
        // writeVectorHeader.
        stream.writeInt32(481674261);
        // The size is read once, so the written count and the number of ints emitted come from the
        // same snapshot of the list.
        int count5 = vector4.size();
        stream.writeInt32(count5);
        for (int a5 = 0; a5 < count5; ++a5) {
            Integer __value5 = vector4.get(a5);
            // Each Integer is unboxed to a 32-bit int; a null element throws NullPointerException
            // after earlier bytes were already written.
            stream.writeInt32(__value5);
        }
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
        if (!(o instanceof DeleteMessages)) {
            return false;
        }
        DeleteMessages other = (DeleteMessages) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageIds, other.messageIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = channel.hashCode() * 31;
        return messageIds.hashCode() + result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendListAndClose(new StringBuilder("DeleteMessages(channel=").append(channel).append(", id="), messageIds, ')');
    }

    @Override
    public int getSize() {
        TlObject channel = this.channel;
        int idsSize = 0;
        int size;
        if (channel != null) {
            size = channel.getSize();
        } else {
            size = 0;
        }
        // constructor id
        size += 4;
        ArrayList<Integer> messageIds = this.messageIds;
        if (messageIds != null) {
            // vector constructor and element count
            idsSize = 8;
            for (Integer id : messageIds) {
                id.intValue();
                // Each id costs a fixed 4 bytes whatever its value, so three ids give 8 + 3*4 = 20
                // bytes; a null list adds nothing.
                idsSize += 4;
            }
        }
        // Example: a 12-byte channel and two ids give 12 + 4 + (8 + 8) = 32.
        return size + idsSize;
    }
}
