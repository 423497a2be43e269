/*
 * Describes a request that links two channel objects, writing the broadcast first and the group
 * second with nothing in between. There is no explicit constructor, so both public fields start
 * null and must be assigned before writeBody or hashCode dereferences them. The reply is read as
 * one constructor id and mapped to BoolTrue or BoolFalse, and any other id raises
 * UnknownConstructorException. getSize mirrors the write order: 4 bytes of constructor id plus
 * both objects' sizes.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SetDiscussionGroup implements TlMethod {
    public static final ChannelsObjectFactory CONSTRUCTOR = new ChannelsObjectFactory(25);

    public com.mimezo.schema.GroupCallBase broadcast;
    public com.mimezo.schema.GroupCallBase group;

    @Override
    public int getConstructorId() {
        return 1079520178;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        broadcast.write(stream);
        // The group follows the broadcast on the wire, so swapping the two fields swaps their
        // roles for the receiver.
        group.write(stream);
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
        // The exception carries the unmatched id and an empty int array.
        throw new UnknownConstructorException(constructor, new int[0]);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetDiscussionGroup)) {
            return false;
        }
        SetDiscussionGroup other = (SetDiscussionGroup) o;
        if (!Intrinsics.areEqual(broadcast, other.broadcast)) {
            return false;
        }
        if (!Intrinsics.areEqual(group, other.group)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a broadcast hash of 4 and a group hash of 6 give 4*31+6 = 130.
        int result = broadcast.hashCode() * 31;
        return group.hashCode() + result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return "SetDiscussionGroup(broadcast=" + broadcast + ", group=" + group + ")";
    }

    @Override
    public int getSize() {
        TlObject broadcast = this.broadcast;
        int fallback = 0;
        int size;
        if (broadcast != null) {
            size = broadcast.getSize();
        } else {
            size = 0;
        }
        // constructor id
        size += 4;
        TlObject group = this.group;
        // A null object counts as zero bytes. A 12-byte broadcast and a 12-byte group give 12 + 4
        // + 12 = 28.
        return size + (group != null ? group.getSize() : fallback);
    }
}
