/*
 * Describes a request made of a channel and an upper message id, written as the channel's encoding
 * followed by maxId as a 32-bit int. Unlike the list-returning requests, its reply is read as a
 * single constructor id and mapped to one of two shared boolean singletons, and any other id
 * raises UnknownConstructorException. equals and hashCode combine both fields, and getSize mirrors
 * the byte layout writeBody produces.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class DeleteHistory implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(29);

    public com.mimezo.schema.GroupCallBase channel;
    public int maxId;

    public DeleteHistory(com.mimezo.schema.GroupCallBase channel, int maxId) {
        this.channel = channel;
        this.maxId = maxId;
    }

    @Override
    public int getConstructorId() {
        return -1355375294;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        channel.write(stream);
        // maxId must follow the channel; this call order fixes the wire layout the receiver reads.
        stream.writeInt32(maxId);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        // Only the leading 32-bit id is consumed, because both recognised replies carry no body.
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
        // Any id outside the two cases ends parsing here, with the unmatched id and an empty int
        // array passed to the exception.
        throw new UnknownConstructorException(constructor, new int[0]);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteHistory)) {
            return false;
        }
        DeleteHistory other = (DeleteHistory) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        return maxId == other.maxId;
    }

    @Override
    public int hashCode() {
        // Example: a channel hash of 10 and maxId 5 give 10*31+5 = 315.
        return channel.hashCode() * 31 + maxId;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("DeleteHistory(channel=").append(channel).append(", maxId="), maxId, ')');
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
