/*
 * Request naming a channel, a message id and paging values, written in a fixed order; the reply
 * may take one of four message-list forms. parseResponse reads the leading 32-bit id itself and
 * chooses a reader for each id, so the caller receives a TlObject whose concrete type depends on
 * the reply. equals, hashCode, toString and getSize follow the same field order as writeBody.
 */
package com.mimezo.stats;

import com.mimezo.api2.MessagesNotModified;
import com.mimezo.api2.ReaderFactory;
import com.mimezo.api2.SchemaReader;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GetMessagePublicForwards implements TlMethod {
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(17);
    public GroupCallBase channel;
    public int limit;
    public int msgId;
    public int offsetId;
    public Peer3 offsetPeer;
    public int offsetRate;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This order (channel, msgId, offsetRate, offsetPeer, offsetId, limit) is the layout on
        // the stream. channel and offsetPeer are dereferenced, so both must be set.
        this.channel.write(stream);
        stream.writeInt32(this.msgId);
        stream.writeInt32(this.offsetRate);
        this.offsetPeer.write(stream);
        stream.writeInt32(this.offsetId);
        stream.writeInt32(this.limit);
    }

    @Override
    public final int getConstructorId() {
        return 1445996571;
    }

    @Override
    public final boolean equals(Object other) {
        boolean b = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetMessagePublicForwards)) {
            return false;
        }

        var getMessagePublicForwards = (GetMessagePublicForwards) other;

        if (!Intrinsics.areEqual(this.channel, getMessagePublicForwards.channel)) {
            return false;
        } else if (this.msgId != getMessagePublicForwards.msgId) {
            return false;
        } else if (this.offsetRate != getMessagePublicForwards.offsetRate) {
            return false;
        } else if (!Intrinsics.areEqual(this.offsetPeer, getMessagePublicForwards.offsetPeer)) {
            return false;
        } else if (this.offsetId != getMessagePublicForwards.offsetId) {
            return false;
        } else if (this.limit != getMessagePublicForwards.limit) {
            return false;
        } else {
            return b;
        }
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject messagesNotModified;
        Intrinsics.checkNotNullParameter(stream, "stream");

        // The id is consumed here, so whichever reader is chosen starts reading right after it.
        int id = stream.readInt32(true);

        // Nested checks dispatch on the id. Three ids go to helper readers in ReaderFactory or
        // SchemaReader, and one is decoded inline.
        if (id != -1938715001) {
            if (id != 978610270) {
                if (id != 1682413576) {
                    if (id != 1951620897) {
                        // Any id outside the four handled ones stops parsing with
                        // UnknownConstructorException, passing that id and an empty array.
                        throw new UnknownConstructorException(id, new int[0]);
                    } else {

                        // In this branch the body is a single 32-bit count, stored on a new
                        // MessagesNotModified.
                        var messagesNotModified2 = new MessagesNotModified();
                        messagesNotModified2.count = stream.readInt32(true);
                        messagesNotModified = messagesNotModified2;
                    }
                } else {
                    messagesNotModified = SchemaReader.readChannelMessages(stream);
                }
            } else {
                messagesNotModified = ReaderFactory.readMessagesSlice(stream);
            }
        } else {
            messagesNotModified = ReaderFactory.readMessages(stream);
        }

        return messagesNotModified;
    }

    @Override
    public final int hashCode() {
        int i = ((this.channel.hashCode() * 31) + this.msgId) * 31;
        // Chains 31-multiplied hashes in field order: channel, msgId, offsetRate, then offsetPeer
        // through ToStringAndHash.addHash, then offsetId and limit. For example, a channel hash of
        // 1 and msgId 2 give i = (31 + 2)*31 = 1023.
        return (ToStringAndHash.addHash(this.offsetPeer, (this.offsetRate + i) * 31, 31) + this.offsetId) * 31 + this.limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GetMessagePublicForwards(channel=");
        builder.append(this.channel);
        builder.append(", msgId=");
        builder.append(this.msgId);
        builder.append(", offsetRate=");
        builder.append(this.offsetRate);
        builder.append(", offsetPeer=");
        builder.append(this.offsetPeer);
        builder.append(", offsetId=");
        builder.append(this.offsetId);
        builder.append(", limit=");
        return ToStringHelper.appendAndClose(builder, this.limit, ')');
    }

    @Override
    public final int getSize() {
        int i = 0;
        GroupCallBase groupCallBase = this.channel;
        Peer3 offsetPeer = this.offsetPeer;
        // A fixed 20 bytes (12 + 8) plus the channel and offsetPeer sizes, each counted as 0 when
        // null. i stays 0 and only serves as the fallback for a null offsetPeer.
        return ((groupCallBase != null ? groupCallBase.getSize() : 0) + 12) + (offsetPeer != null ? offsetPeer.getSize() : i) + 8;
    }
}
