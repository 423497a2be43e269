/*
 * Represents a request holding a channel and a list of message ids, whose reply is one of two
 * boolean singletons. Unlike DeleteMessages, the vector header is emitted by
 * Serializer.writeVectorHeader. That call returns an iterator, which writeBody then drains to
 * write each id. The no-argument constructor supplies UnsupportedObject.INSTANCE and an empty
 * list. Because the field is final but the ArrayList is mutable, ids can be added in place
 * afterward. getSize counts the header's 8 bytes plus 4 per id.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReadMessageContents implements TlMethod {
    public static final ChannelsObjectFactory CONSTRUCTOR = new ChannelsObjectFactory(22);

    public com.mimezo.schema.GroupCallBase channel;
    public final ArrayList<Integer> messageIds;

    public ReadMessageContents() {
        // The default channel is a non-null object, so hashCode and writeBody on a default
        // instance do not dereference null.
        this(com.mimezo.schema.UnsupportedObject.INSTANCE, new ArrayList<>());
    }

    public ReadMessageContents(com.mimezo.schema.GroupCallBase channel, ArrayList<Integer> id) {
        this.channel = channel;
        this.messageIds = id;
    }

    @Override
    public int getConstructorId() {
        return -357180360;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        channel.write(stream);
        // writeVectorHeader gets the stream, the header value and the list, and returns an
        // iterator over the ids that the loop below consumes.
        Iterator<Integer> vectorIterator4 = com.mimezo.tl.helper.Serializer.writeVectorHeader(stream, 481674261, messageIds);
        while (vectorIterator4.hasNext()) {
            Integer __value4 = vectorIterator4.next();
            // Each id is unboxed to a 32-bit int; a null element would throw here.
            stream.writeInt32(__value4);
        }
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructor = stream.readInt32(true);
        switch (constructor) {
            case -1720552011: {
                // bool_true
                return com.mimezo.schema.BoolTrue.INSTANCE;
            }
            case -1132882121: {
                // bool_false
                return com.mimezo.schema.BoolFalse.INSTANCE;
            }
        }
        // Ids other than the two handled cases raise UnknownConstructorException carrying the
        // unmatched id and an empty int array.
        throw new UnknownConstructorException(constructor, new int[0]);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReadMessageContents)) {
            return false;
        }
        ReadMessageContents other = (ReadMessageContents) o;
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
        return ToStringAndHash.appendListAndClose(new StringBuilder("ReadMessageContents(channel=").append(channel).append(", id="), messageIds, ')');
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
                // An empty list still costs 8 header bytes, so a default instance sizes to its
                // channel's bytes + 4 + 8.
                idsSize += 4;
            }
        }
        return size + idsSize;
    }
}
