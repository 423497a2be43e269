/*
 * Models a request that pairs a channel with a participant peer and writes the two back to back
 * with no other fields. Both fields are final and are set only by the constructor, so an instance
 * cannot change once built. Like DeleteChannel and DeleteMessages, it decodes its reply through
 * Serializer's shared list reader. getSize follows writeBody's order: constructor id and channel
 * bytes first, then participant bytes.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class DeleteParticipantHistory implements TlMethod {
    public static final ChannelsObjectFactory CONSTRUCTOR = new ChannelsObjectFactory(1);

    public final com.mimezo.schema.GroupCallBase channel;
    public final com.mimezo.schema.Peer3 participant;

    public DeleteParticipantHistory(com.mimezo.schema.GroupCallBase channel, com.mimezo.schema.Peer3 participant) {
        this.channel = channel;
        this.participant = participant;
    }

    @Override
    public int getConstructorId() {
        return 1299535826;
    }

    @Override
    public void writeBody(AbstractSerializedData stream13) {
        channel.write(stream13);
        // The participant goes after the channel. Reversing the calls would change the byte
        // layout, yet getSize would still report the same total.
        participant.write(stream13);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream14) {
        return com.mimezo.tl.helper.Serializer.deserialize(com.mimezo.schema.TlReader.listReader, stream14);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteParticipantHistory)) {
            return false;
        }
        DeleteParticipantHistory other = (DeleteParticipantHistory) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(participant, other.participant)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = channel.hashCode() * 31;
        // Example: a channel hash of 7 and a participant hash of 3 give 7*31+3 = 220.
        return participant.hashCode() + result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        // appendObjectAndClose appends the participant and then ')', closing the same
        // Name(field=...) shape the other classes build.
        return com.mimezo.tl.helper.Serializer.appendObjectAndClose(new StringBuilder("DeleteParticipantHistory(channel=").append(channel)
                .append(", participant="), participant, ')');
    }

    @Override
    public int getSize() {
        int fallback = 0;
        TlObject channel = this.channel;
        int size;
        if (channel != null) {
            size = channel.getSize();
        } else {
            size = 0;
        }
        // constructor id
        size += 4;
        TlObject participant = this.participant;
        // A null participant falls back to zero bytes. A 12-byte channel and a 9-byte participant
        // give 12 + 4 + 9 = 25.
        return size + (participant != null ? participant.getSize() : fallback);
    }
}
